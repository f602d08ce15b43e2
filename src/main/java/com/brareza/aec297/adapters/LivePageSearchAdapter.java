/*
 * Shows search results in a RecyclerView in which position 0 is a header row and the rest are
 * tappable results. Each bind restyles the holder for its role, because a holder may be recycled
 * between header and result rows. For the "brand" type, result rows also load a thumbnail through
 * Glide. Taps on result rows report the title and unique id to OnItemClickListener. addItems
 * appends to the same list and refreshes every row.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

public class LivePageSearchAdapter extends RecyclerView.Adapter<LivePageSearchAdapter.ModelViewHolder> {

    private List<SearchResultItem> dataList;
    Context context;
    /**
     * Compared case-insensitively with "brand" to decide whether result rows show thumbnails. It
     * must not be null, since equalsIgnoreCase is called on it.
     */
    String type;


    public LivePageSearchAdapter(List<SearchResultItem> dataList, Context context, OnItemClickListener itemClickListener, String type) {
        this.dataList = new ArrayList<>();
        // The caller's list is kept by reference, so addItems also grows the caller's list.
        this.dataList = dataList;
        this.context = context;
        listener = itemClickListener;
        this.type = type;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_search_holder, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ModelViewHolder holder, int position) {
        // Out-of-range or null-list binds leave the holder as it was, without text or a click
        // listener update.
        if (dataList != null && position >= 0 && position < dataList.size())
            holder.bind(dataList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {

        private TypefacedTextView searchText;
        private LinearLayout searchItem;
        private ImageView thumbImage;

        ModelViewHolder(View itemView) {
            super(itemView);
            searchText = (TypefacedTextView) itemView.findViewById(R.id.search_text);
            searchItem = (LinearLayout) itemView.findViewById(R.id.search_item_layout);
            thumbImage = (ImageView) itemView.findViewById(R.id.thumb_image);
        }

        public void bind(final SearchResultItem data, final OnItemClickListener listener) {

            searchText.setText(data.getTitle());

            // The first row is a header: no image, no border and a bold font
            if (getAdapterPosition() == 0) {
                thumbImage.setVisibility(View.GONE);
                searchItem.setBackgroundColor(Color.TRANSPARENT);
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                searchText.setTypeface((((AppStarter) context.getApplicationContext()).getFontBold()));
                // The header gets no left padding and 5 dp on its other sides. Result rows below
                // get 10 dp left and right.
                searchItem.setPadding(
                        GC.dpToPx(0),
                        GC.dpToPx(5),
                        GC.dpToPx(5),
                        GC.dpToPx(5)
                );
            } else {
                searchItem.setBackgroundResource(R.drawable.search_text_border_around);
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                searchText.setTypeface((((AppStarter) context.getApplicationContext()).getFontNormal()));
                searchItem.setPadding(
                        GC.dpToPx(10),
                        GC.dpToPx(5),
                        GC.dpToPx(10),
                        GC.dpToPx(5)
                );
                if (type.equalsIgnoreCase("brand")) {
                    thumbImage.setVisibility(View.VISIBLE);
                    // Clears any image left on a recycled holder first. An empty image string
                    // skips the load, so the thumbnail stays blank.
                    thumbImage.setImageBitmap(null);
                    if (!data.getImage().isEmpty())
                        Glide.with(context).load(data.getImage()).into(thumbImage);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, and taps on the header at position 0 are
                    // ignored.
                    if (getAdapterPosition() > 0)
                        listener.onItemClick(data.getTitle(), data.getUniqueId());
                }
            });
        }
    }

    public void addItems(List<SearchResultItem> items) {
        // notifyDataSetChanged rebinds every row, including the header, because no range is given.
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**************Click Listener Interface*************************/
    public interface OnItemClickListener {
        void onItemClick(String title, String id);
    }

    private final OnItemClickListener listener;
}
