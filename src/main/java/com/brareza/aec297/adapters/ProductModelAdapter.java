/*
 * Shows product variants as a single-choice list of bordered labels, with lastSelected holding the
 * chosen adapter position for all holders. bind draws the selected or plain border from
 * lastSelected. A click on another item reports the variant to OnItemClickListener, marks the
 * tapped view selected and asks the adapter to redraw the row that was selected before.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.VariantItem;

import java.util.List;

public class ProductModelAdapter extends RecyclerView.Adapter<ProductModelAdapter.ModelViewHolder>
{
    Context context;
    private List<VariantItem> dataList;
    private final OnItemClickListener itemClickListener;
    /**
     * -1 means nothing has been chosen yet. The first bind of position 0 then takes the selection
     * without calling the listener.
     */
    private int lastSelected = -1;

    public interface OnItemClickListener
    {
        void onItemClick(VariantItem item);
    }


    public ProductModelAdapter(List<VariantItem> dataList, Context context, OnItemClickListener listener)
    {
        this.dataList = dataList;
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_model_holder, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position)
    {
        // Positions outside the list are skipped without binding.
        if(dataList != null && position >= 0 && position < dataList.size())
        {
            holder.bind(dataList.get(position), itemClickListener);
        }
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Appends to the caller's list and redraws all rows, while lastSelected keeps its position.
     */
    public void addItems(List<VariantItem> items)
    {
        dataList.addAll(items);
        notifyDataSetChanged();
    }


    class ModelViewHolder extends RecyclerView.ViewHolder
    {
        private TypefacedTextView modelText;
        private LinearLayout modelLayout;

        ModelViewHolder(View itemView)
        {
            super(itemView);

            // This listener is replaced by the one set in bind, which runs for every holder before
            // it is shown.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(lastSelected != getAdapterPosition())
                    {
                        itemClickListener.onItemClick(dataList.get(getAdapterPosition()));
                        v.setBackgroundResource(R.drawable.radius_border_around_selected);
                        notifyItemChanged(lastSelected);
                        lastSelected = getAdapterPosition();
                    }
                }
            });

            modelText = itemView.findViewById(R.id.model_text);
            modelLayout = itemView.findViewById(R.id.model_layout);
        }

        public void bind(final VariantItem data, final OnItemClickListener listener)
        {
            // Slashes in the title are shown as commas, e.g. "Red/XL" becomes "Red,XL".
            modelText.setText(data.getTitle().replace("/", ","));

            // With nothing selected yet, the first item starts out selected
            if(lastSelected == -1 && getAdapterPosition() == 0)
            {
                modelLayout.setBackgroundResource(R.drawable.radius_border_around_selected);
                lastSelected = getAdapterPosition();
            }
            else if(lastSelected == getAdapterPosition())
                modelLayout.setBackgroundResource(R.drawable.radius_border_around_selected);
            else
                modelLayout.setBackgroundResource(R.drawable.radius_border_around);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    GC.monitorLog("lastSelected: " + lastSelected + ", getAdapterPosition(): " + getAdapterPosition());
                    // Clicking the selected item does nothing. Otherwise, with item 0 selected and
                    // item 2 tapped, the listener gets item 2, row 2 turns selected, row 0 is
                    // queued for rebinding, and lastSelected becomes 2, so that rebind draws row 0
                    // with the plain border.
                    if(lastSelected != getAdapterPosition())
                    {
                        listener.onItemClick(data);
                        v.setBackgroundResource(R.drawable.radius_border_around_selected);
                        notifyItemChanged(lastSelected);
                        lastSelected = getAdapterPosition();
                    }
                }
            });
        }
    }
}
