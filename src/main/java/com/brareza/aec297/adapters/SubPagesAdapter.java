/*
 * Shows a list of ResultItem titles, styling the first row as a heading and every later row as a
 * tappable chip. The first row has a transparent background, bold 13sp text and no left padding.
 * The other rows use the sub_page_items_bg drawable, normal 12sp text and 10dp side padding. Only
 * those later rows forward a click to the OnItemClickListener, passing the item's title and unique
 * id. addItems appends to the list the caller passed in, so the caller and the adapter share that
 * list.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.ResultItem;

import java.util.ArrayList;
import java.util.List;

public class SubPagesAdapter extends RecyclerView.Adapter<SubPagesAdapter.ModelViewHolder> {
    private List<ResultItem> dataList = new ArrayList<ResultItem>();

    private final OnItemClickListener itemClickListener;
    Context context;

    /**
     * The list is kept by reference, so items that addItems appends also appear in the caller's
     * list.
     */
    public SubPagesAdapter(List<ResultItem> dataArgs, Context context, OnItemClickListener listener) {
        this.dataList = dataArgs;
        this.context = context;
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_pages_holder, parent, false);

        return new ModelViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        // Binding an out-of-range position or a null list leaves the recycled row showing its
        // previous contents.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            holder.bind(dataList.get(position), itemClickListener);
        }
    }


    @Override
    public int getItemCount() {
        // This reads the size with no null check, so dataList must never be null.
        return dataList.size();
    }


    public void addItems(List<ResultItem> items) {
        dataList.addAll(items);
        // Every row is rebound, not only the appended ones.
        notifyDataSetChanged();
    }



    class ModelViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView itemText;
        private LinearLayout itemLayout;

        ModelViewHolder(View itemView) {
            super(itemView);

            itemText = itemView.findViewById(R.id.item_text);
            itemLayout = itemView.findViewById(R.id.sub_items_layout);
        }


        public void bind(ResultItem data, OnItemClickListener listener) {
            itemText.setText(data.getTitle());

            // Both branches set background, size, font and padding, because recycled holders would
            // otherwise keep the heading style on an ordinary row, or the reverse.
            if(getAdapterPosition() == 0) {
                itemLayout.setBackgroundColor(Color.TRANSPARENT);
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                itemText.setTypeface(((AppStarter)context.getApplicationContext()).getFontBold());
                itemLayout.setPadding(GC.dpToPx(0), GC.dpToPx(5), GC.dpToPx(5), GC.dpToPx(5));
            } else {
                itemLayout.setBackgroundResource(R.drawable.sub_page_items_bg);
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                itemText.setTypeface(((AppStarter)context.getApplicationContext()).getFontNormal());
                itemLayout.setPadding(GC.dpToPx(10), GC.dpToPx(5), GC.dpToPx(10), GC.dpToPx(5));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read again at click time, so a row that has moved still uses
                    // its current place. The heading at 0 and a detached holder (NO_POSITION, -1)
                    // both fail the > 0 test and ignore the tap.
                    if (getAdapterPosition() > 0) {
                        listener.onItemClick(data.getTitle(), data.getUniqueId());
                    }
                }
            });

        }

    }



    public interface OnItemClickListener {
        void onItemClick(String title, String uniqueId);
    }


}
