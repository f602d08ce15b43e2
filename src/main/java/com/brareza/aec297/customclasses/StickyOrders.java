/*
 * Turns a flat list of ordered products into a sticky-header list, with each product row grouped
 * under the header of its order. Rows come from listPoducts by position. Headers are found by
 * matching the product's basket id against listBaskets, and getHeaderId returns that basket id, so
 * neighbouring products of one basket share a single header. A product row shows its prices; the
 * row flagged as last item also shows the basket total and extra bottom padding. Tapping a row
 * opens ProductPage. Both lists are held by reference and read again on every call.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BasketOrderItem;
import com.brareza.aec297.items.BasketOrderProduct;
import com.brareza.aec297.tools.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyOrders extends BaseAdapter implements StickyListHeadersAdapter{

	private LayoutInflater inflater;
    /**
     * One entry per order, looked up by basket id to fill headers; it is not indexed by row
     * position.
     */
    ArrayList<BasketOrderItem> listBaskets;
    /**
     * Drives the row count and every position passed in by the list view.
     */
    ArrayList<BasketOrderProduct> listPoducts;
    Context context;

	/**
	 * Stores both lists without copying; the context is later used for Glide, string resources and
	 * starting ProductPage.
	 */
	public StickyOrders(Context context1, ArrayList<BasketOrderItem> listBaskets, ArrayList<BasketOrderProduct> listPoducts) {
		inflater = LayoutInflater.from(context1);
        this.listBaskets = listBaskets;
        this.listPoducts = listPoducts;
        this.context = context1;
    }

    @Override
    public int getCount() {
        // The row count equals the product count, so a basket with no products never gets a
        // header.
        return listPoducts.size();
    }

    @Override
    public Object getItem(int position) {
        BasketOrderProduct object = listPoducts.get(position);
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the product list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The product is read before any view is chosen because both the layout decision and every
        // binding below depend on it.
        final BasketOrderProduct product = listPoducts.get(position);

        // View lookups are done once per new view and cached in a ViewHolder tag; recycled views
        // reuse that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            if (product.getLastItem()) {
                convertView = inflater.inflate(R.layout.orders_sticky_lastitems, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.orders_sticky_lastitems, parent, false);
            }
            holder.fullPrice = (TypefacedTextView) convertView.findViewById(R.id.full_price);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumbImage);
            holder.title = (TypefacedTextView) convertView.findViewById(R.id.title);
            holder.variantTitle = (TypefacedTextView) convertView.findViewById(R.id.variant_title);
            holder.variant = (TypefacedTextView) convertView.findViewById(R.id.variant);
            holder.count = (TypefacedTextView) convertView.findViewById(R.id.count);
            holder.price = (TypefacedTextView) convertView.findViewById(R.id.price);
            holder.sumPrice = (TypefacedTextView) convertView.findViewById(R.id.sum_price);
            holder.fullPriceBox = (RelativeLayout) convertView.findViewById(R.id.full_price_box);
            holder.item = (RelativeLayout) convertView.findViewById(R.id.list_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide loads the thumbnail asynchronously into the image view; an empty thumb string
        // skips the load.
        if (!product.getThumb().isEmpty()) {
            Glide.with(context)
                    .load(product.getThumb())
                    .into(holder.thumbImage);
        }
        holder.title.setText(product.getTitle());

        // With no variant title, both the variant label and its value are hidden.
        if(product.getVariantTitle().isEmpty()){
            holder.variant.setVisibility(View.GONE);
            holder.variantTitle.setVisibility(View.GONE);
        } else {
            holder.variant.setVisibility(View.VISIBLE);
            holder.variantTitle.setVisibility(View.VISIBLE);
            holder.variant.setText(product.getVariantTitle());
        }

        // Numbers are converted through the GC helpers, and each price gets the toman string
        // appended.
        holder.count.setText(GC.toPersianNumber(product.getCount()));
        holder.price.setText(GC.toPersianMoney(product.getPrice()) + " " + context.getString(R.string.toman));
        holder.sumPrice.setText(GC.toPersianMoney(product.getSumPrice()) + " " + context.getString(R.string.toman));

        // The total box is hidden first so that a recycled view from a last-item row does not keep
        // showing it; it reappears only for the last item, filled with the basket total.
        holder.fullPriceBox.setVisibility(View.GONE);
        if (product.getLastItem()) {
            holder.fullPrice.setText(GC.toPersianMoney(product.getBasketPrice()) + " " + context.getString(R.string.toman));
            holder.fullPriceBox.setVisibility(View.VISIBLE);
        }

        if (product.getLastItem()) {
            // The last row of a basket gets 25dp of bottom padding to separate baskets; other rows
            // reset it to 0 because a recycled view may still carry it.
            holder.item.setPadding(0, 0, 0, GC.dpToPx(25));
        } else {
            holder.item.setPadding(0, 0, 0, 0);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the final position and reads the list again at click time,
                // so it opens whatever product sits there when tapped.
                BasketOrderProduct objectItem = listPoducts.get(position);

                Intent intent = new Intent(context, ProductPage.class);
                intent.putExtra("uniqueId", objectItem.getProductId());
                intent.putExtra("productTitle", objectItem.getTitle());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.orders_sticky_header, parent, false);
            holder.date = (TypefacedTextView) convertView.findViewById(R.id.date);
            holder.family = (TypefacedTextView) convertView.findViewById(R.id.family);
            holder.status = (TypefacedTextView) convertView.findViewById(R.id.status);
            holder.ordercode = (TypefacedTextView) convertView.findViewById(R.id.order_code);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        BasketOrderProduct listProduct = listPoducts.get(position);

        // Ids are stored as strings and compared as ints, so an id like "042" matches basket "42";
        // a non-numeric id throws NumberFormatException.
        int pBasketId = Integer.parseInt(listProduct.getBasketId());
        int k = 0;
        for(int i = 0; i < listBaskets.size(); i++){
            BasketOrderItem basketItem = listBaskets.get(i);
            if (pBasketId == Integer.parseInt(basketItem.getBasketId())) {
                k = i;
                break;
            }
        }
        BasketOrderItem item = listBaskets.get(k);

        //Set bottom padding of the header row
        LinearLayout backg = (LinearLayout) convertView.findViewById(R.id.header_row);
        // Gives every header row 5dp of bottom padding.
        backg.setPadding(0, 0, 0, GC.dpToPx(5));

        // The date is stored as epoch seconds in a string; the offset is multiplied by 3600, so it
        // is treated as hours: an offset of 3.5 subtracts 12600 seconds before conversion to
        // milliseconds.
        long dateInSeconds = Long.parseLong(item.getDate());
        double timezoneMinuteOffset = ((AppStarter) context.getApplicationContext()).timeZone;
        Date date = new Date((dateInSeconds-((int)(3600*timezoneMinuteOffset)))*1000L);
        // The Calendar uses the device's default time zone for the year, month, day, hour and
        // minute.
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        JalaliCalendar.YearMonthDate ymd = new JalaliCalendar.YearMonthDate(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
        // The Jalali date is followed by hour:minute without zero padding, so 14:05 becomes
        // "14:5"; the whole string then goes through toPersianNumber.
        String pdate = JalaliCalendar.gregorianToJalali(ymd).toString()+", "+ca.get(Calendar.HOUR_OF_DAY)+":"+ca.get(Calendar.MINUTE);
        holder.date.setText(GC.toPersianNumber(pdate));
        holder.family.setText(item.getFamily());
        holder.status.setText(item.getStatusTitle());
        holder.ordercode.setText(item.getOrderCode());

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        BasketOrderProduct listProduct = listPoducts.get(position);

        int pBasketId = Integer.parseInt(listProduct.getBasketId());
        for(int i = 0; i < listBaskets.size(); i++){
            BasketOrderItem basketItem = listBaskets.get(i);
            if (pBasketId == Integer.parseInt(basketItem.getBasketId())) {
                return Long.parseLong(basketItem.getBasketId());
            }
        }
        return 0;
    }

    class ViewHolder {
        TypefacedTextView fullPrice, title, variant, variantTitle, count, price, sumPrice;
        RelativeLayout fullPriceBox;
        RelativeLayout item;
        ImageView thumbImage;

    }

    class HeaderViewHolder {
        TypefacedTextView date, family, status, ordercode;
    }
}
