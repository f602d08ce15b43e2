/*
 * Lists search strings in a RecyclerView. The row at adapter position 0 is styled as a bold,
 * borderless heading and never reports taps. Every other row gets a bordered background and passes
 * its text to the click listener.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ModelViewHolder> {
    private final OnItemClickListener itemClickListener;
    /**
     * The constructor argument replaces this empty list, and addItems appends to that caller-owned
     * list before refreshing every row.
     */
    private List<String> dataList = new ArrayList<>();
    Context context;

    public HistorySearchAdapter(List<String> dataList, Context context, OnItemClickListener itemClickListener) {
        this.dataList = dataList;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_search_holder, viewGroup, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        // A position outside the list leaves the row as it was last bound.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            String data = dataList.get(position);

            holder.bind(data, itemClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addItems(List<String> Items) {
        dataList.addAll(Items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView searchText;
        private LinearLayout searchItem;

        ModelViewHolder(View view) {
            super(view);
            searchText = (TypefacedTextView) view.findViewById(R.id.search_text);
            searchItem = (LinearLayout) view.findViewById(R.id.search_item_layout);
        }

        public void bind(final String data, final OnItemClickListener listener) {
            searchText.setText(data);
            // The first entry is a heading, not a clickable search term
            if (getAdapterPosition() == 0) {
                // Rows are recycled, so each branch sets background, text size, font and padding,
                // and a row that was once the heading does not keep its look. A background color
                // of 0 is fully transparent.
                searchItem.setBackgroundColor(0);
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // This cast requires the app's Application class to be AppStarter.
                searchText.setTypeface(((AppStarter) context.getApplicationContext()).getFontBold());
                searchItem.setPadding(GC.dpToPx(0), GC.dpToPx(5), GC.dpToPx(5), GC.dpToPx(5));
            } else {
                searchItem.setBackgroundResource(R.drawable.search_text_border_around);
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                searchText.setTypeface(((AppStarter) context.getApplicationContext()).getFontNormal());
                searchItem.setPadding(GC.dpToPx(15), GC.dpToPx(5), GC.dpToPx(15), GC.dpToPx(5));
            }
            // A new listener is set on every bind and captures this row's text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is checked at tap time, so taps on the heading and on a row
                    // reporting NO_POSITION (-1) both do nothing.
                    if (getAdapterPosition() > 0) {
                        listener.onItemClick(data);
                    }
                }
            });
        }
    }

}
