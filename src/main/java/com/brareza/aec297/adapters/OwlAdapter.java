/*
 * Shows slider images as RecyclerView items loaded with Glide and sized to the screen. Each bind
 * builds a full image url from the item, asks GC for a width-specific version of it, and sets a
 * click listener that reports the item's title and link to the OnItemClickListener given to the
 * constructor. addItems appends to the list the adapter was built with.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.items.SliderImageItem;

import java.util.ArrayList;
import java.util.List;

public class OwlAdapter extends RecyclerView.Adapter<OwlAdapter.ModelViewHolder> {

    /**
     * The empty initial list is replaced by the constructor argument, so the adapter holds the
     * caller's list and addItems changes it.
     */
    private List<SliderImageItem> dataList = new ArrayList<>();
    Context context;
    private final OnItemClickListener itemClickListener;

    public OwlAdapter(List<SliderImageItem> data, Context context, OnItemClickListener listener) {
        this.dataList = data;
        this.context = context;
        this.itemClickListener = listener;
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbImage;
        private LinearLayout itemLyout;

        ModelViewHolder(View itemView) {
            super(itemView);
            itemLyout = itemView.findViewById(R.id.item_layout);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            // View.setForeground exists only from API 23 (M), so older devices show no selection
            // foreground on items.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                itemLyout.setForeground(GC.getSelectedItemDrawable(context));
            }
        }

        public void bind(SliderImageItem item, OnItemClickListener listener) {
            // Urls that do not start with "http" are taken as relative and prefixed with the
            // static files base from GC.
            String url = item.getImageUrl().startsWith("http")
                    ? item.getImageUrl()
                    : GC.siteStaticFiles(context) + item.getImageUrl();
            // new Point().x is always 0, so the width argument passed here is 0.
            String image = GC.makeImageUrlByDeviceWidth(context, url,1, new Point().x);
            // When no url comes back the bitmap is cleared, so a recycled item does not keep the
            // previous image.
            if(!image.isEmpty()){
                Glide.with(context)
                        .load(image)
                        .override(GC.getScreenBounds(context, 1))
                        .into(thumbImage);
            }
            else
                thumbImage.setImageBitmap(null);

            // The listener is replaced on every bind, so a recycled item reports the title and
            // link of its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item.getTilte(), item.getLink());
                }
            });
        }
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brands_holder, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OwlAdapter.ModelViewHolder holder, int position) {
        // Out-of-range positions are skipped and the holder keeps its earlier content.
        if(dataList != null && position >= 0 && position < dataList.size())
            holder.bind(dataList.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends to the shared list and rebinds every item.
     */
    public void addItems(List<SliderImageItem> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String title, String link);
    }
}
