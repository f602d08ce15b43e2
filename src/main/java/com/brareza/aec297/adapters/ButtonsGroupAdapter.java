/*
 * Renders a list of StickyPageItem entries as buttons, each showing the item's menu title. Taps
 * are not handled here: bind hands the bound item to the OnItemClickListener supplied by the
 * caller, so the caller decides what each button does.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;

public class ButtonsGroupAdapter extends RecyclerView.Adapter<ButtonsGroupAdapter.MyViewHolder> {

    Context context;
    String theme;
    private ArrayList<StickyPageItem> horizontalList = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Callback implemented by the caller; it receives the StickyPageItem of the tapped button.
     */
    public  interface OnItemClickListener{
        void onItemClick(StickyPageItem item);
    }

    public ButtonsGroupAdapter(Context context, ArrayList<StickyPageItem> list,String activityTheme,OnItemClickListener listener) {
        this.context = context;
        this.horizontalList=list;
        this.listener=listener;
        this.theme=activityTheme;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view   = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buttons_group_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StickyPageItem button=horizontalList.get(position);
        // bind runs on every bind and replaces the click listener, so a recycled holder reports
        // its current item and not the one it showed before.
        holder.bind(horizontalList.get(position),listener);
        holder.titleView.setText(button.getMenuTitle());



    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TypefacedTextView titleView;
        private LinearLayout item_layout;


        public MyViewHolder(View view) {
            super(view);
            titleView = (TypefacedTextView) view.findViewById(R.id.title);
            item_layout= (LinearLayout) view.findViewById(R.id.item_layout);


        }

        /**
         * The anonymous listener captures the item and the callback; itemView is the whole
         * inflated row, so a tap anywhere on the row counts.
         */
        public void bind(final StickyPageItem item, final OnItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                }
            });
        }
    }




}
