/*
 * Shows brand logos in a RecyclerView. Each row loads an image from the imageUrl prefix joined
 * with the brand's image name, and a tap passes the brand's name and id to the click listener.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.R;
import com.brareza.aec297.items.BrandItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBrandsAdapter extends RecyclerView.Adapter<HorizontalBrandsAdapter.ModelViewHolder> {
    private final OnItemClickListener itemClickListener;
    /**
     * The constructor argument replaces this empty list, and addItems appends to that caller-owned
     * list before refreshing every row.
     */
    private List<BrandItem> dataList = new ArrayList<>();
    Context context;
    String imageUrl;

    public HorizontalBrandsAdapter(List<BrandItem> dataList, Context context, OnItemClickListener itemClickListener, String imageUrl) {
        this.dataList = dataList;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.brands_holder, viewGroup, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        if (dataList != null && position >= 0 && position < dataList.size()) {
            BrandItem data = dataList.get(position);

            holder.bind(data, itemClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addItems(List<BrandItem> Items) {
        dataList.addAll(Items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String brand, String brandId);
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbImage;

        ModelViewHolder(View view) {
            super(view);
            thumbImage = (ImageView) view.findViewById(R.id.thumb_image);
        }

        public void bind(final BrandItem data, final OnItemClickListener listener) {
            if (!data.getImageName().isEmpty()) {
                // Loads the bare image name first. The load below targets the same view, and a new
                // Glide request on a view cancels the earlier one, so the prefixed URL is the
                // image that stays.
                Glide.with(context).load(data.getImageName()).into(thumbImage);
            }
            String imageUrl = HorizontalBrandsAdapter.this.imageUrl + data.getImageName();
            // The joined string is empty only when the prefix and the name are both empty strings;
            // a null prefix becomes the text "null". So this else branch is the only way a row's
            // old image gets cleared.
            if (!imageUrl.isEmpty()) {
                Glide.with(context).load(imageUrl).into(thumbImage);
            } else {
                thumbImage.setImageBitmap(null);
            }
            // Set on every bind, so a recycled row reports the brand it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(data.getName(), data.getId());

                }
            });
        }
    }


}
