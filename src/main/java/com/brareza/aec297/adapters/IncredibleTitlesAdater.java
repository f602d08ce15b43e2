/*
 * Lists product titles in a RecyclerView as a strip where one row at a time is highlighted.
 * onBindViewHolder resets every row to the plain look and re-applies the highlight only to
 * lastSelected. The click handler in MyViewHolder highlights the tapped row directly, rebinds the
 * old row and then moves lastSelected. Taps are reported to OnItemClickListener with the item and
 * its adapter position.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.IncredibleProductsItem;

import java.util.ArrayList;

public class IncredibleTitlesAdater extends RecyclerView.Adapter<IncredibleTitlesAdater.MyViewHolder> {
    private ArrayList<IncredibleProductsItem> titles;
    Context context;
    /**
     * -1 means nothing has been chosen yet. The first row bound then takes the selection, normally
     * position 0.
     */
    private int lastSelected = -1;

    /**************Click Listener Interface*************************/
    public interface OnItemClickListener {
        void onItemClick(IncredibleProductsItem item, int pos);
    }
    private final OnItemClickListener listener;

    public IncredibleTitlesAdater(Context context, ArrayList<IncredibleProductsItem> titles, OnItemClickListener listener) {
        this.context = context;
        this.titles = new ArrayList<>();
        this.listener = listener;
        // The caller's list is kept by reference, so later changes to it show only after a notify
        // call.
        this.titles = titles;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int displayType) {
        View itemView = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.incredible_title_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        IncredibleProductsItem data = titles.get(position);
        holder.bind(titles.get(position), listener);
        holder.titleView.setText(data.getTitle());
        holder.item_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.titleView.setTextColor(GC.getColorWrapper(context, R.color.appTextColor));
        // Because the colours were reset just above, a recycled holder that was highlighted does
        // not carry its highlight to another row.
        if (lastSelected == -1 || lastSelected == position) {
            lastSelected = position;
            holder.item_layout.setBackgroundResource(R.drawable.button_selector_no_radius);
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView titleView;
        private LinearLayout item_layout;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TypefacedTextView) view.findViewById(R.id.title);
            item_layout = (LinearLayout) view.findViewById(R.id.item_layout);
        }

        public void bind(final IncredibleProductsItem item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, getAdapterPosition());
                    v.setBackgroundResource(R.drawable.button_selector_no_radius);
                    titleView.setTextColor(Color.parseColor("#ffffff"));
                    // The previous row is rebound so that it drops its highlight. Tapping the row
                    // that is already selected skips this step.
                    if (lastSelected != -1 && lastSelected != getAdapterPosition()) {
                        notifyItemChanged(lastSelected);
                    }
                    lastSelected = getAdapterPosition();
                }
            });
        }
    }
}
