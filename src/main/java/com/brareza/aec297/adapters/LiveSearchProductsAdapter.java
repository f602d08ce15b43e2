/*
 * Fills a list of live search products, giving each row a title and a Glide thumbnail and reusing
 * row views through convertView. When the app config value enable_navigation_bar is "1", the last
 * row gets 56 dp of bottom padding and every other row gets the original bottom padding back.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.items.SearchResultItem;

import java.util.List;

public class LiveSearchProductsAdapter extends ArrayAdapter<SearchResultItem> {

    /**
     * Recomputed on every getView call from the current list size, so appended items move the
     * padded row.
     */
    int lastItemPosition = 0;
    /**
     * The row layout's original bottom padding, read from the first row handled. While it is 0, it
     * is read again on the next call.
     */
    int bottomPadding = 0;
    List<SearchResultItem> items;
    Context context;

    public LiveSearchProductsAdapter(Context context, int resourceId, List<SearchResultItem> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so layout parameters from the root of the row layout are
            // not applied.
            convertView = inflater.inflate(R.layout.live_search_products_item, null);
        }
        lastItemPosition = items.size() - 1;
        SearchResultItem item = getItem(position);
        if (item != null) {
            TextView label = (TextView) convertView.findViewById(R.id.label);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.thumb_image);
            label.setText(items.get(position).getTitle());
            String imageUrl = items.get(position).getImage();
            // Clears the picture a recycled row may still show before the new load starts.
            imageView.setImageBitmap(null);
            if (!imageUrl.isEmpty())
                Glide.with(context).load(imageUrl).into(imageView);
            else
                Glide.with(context).load((String) null).into(imageView);
        }
        // Keep the last row clear of the navigation bar
        if (GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
            if (position == lastItemPosition) {
                ViewGroup brandLayout = (ViewGroup) convertView.findViewById(R.id.live_search_layout);
                // The padding is captured before the line below overwrites it with 56 dp.
                if (bottomPadding == 0)
                    bottomPadding = brandLayout.getPaddingBottom();
                brandLayout.setPadding(brandLayout.getPaddingLeft(), brandLayout.getPaddingTop(), brandLayout.getPaddingRight(), GC.dpToPx(56));
            } else {
                ViewGroup brandLayout = (ViewGroup) convertView.findViewById(R.id.live_search_layout);
                if (bottomPadding == 0)
                    bottomPadding = brandLayout.getPaddingBottom();
                // Restoring the captured padding matters because a recycled convertView may still
                // carry 56 dp from an earlier turn as the last row.
                brandLayout.setPadding(brandLayout.getPaddingLeft(), brandLayout.getPaddingTop(), brandLayout.getPaddingRight(), bottomPadding);
            }
        }
        return convertView;
    }
}
