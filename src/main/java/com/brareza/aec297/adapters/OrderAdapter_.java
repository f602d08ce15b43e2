/*
 * Shows orders in a ListView-style ArrayAdapter, using the same row layout and display rules as
 * the RecyclerView order list: session, total price, a Jalali date and time, and up to four
 * thumbnails with a count of any extras. Views for each row are found once and kept in a
 * ViewHolder stored as the row's tag, then reused when the list hands back a convertView.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.OrderItem;
import com.brareza.aec297.tools.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderAdapter_ extends ArrayAdapter<OrderItem> {

    Context context;

    /**
     * Holds the thumbnail slot being filled in the current pass of getView's loop; it is shared by
     * all rows and only read inside that loop.
     */
    ImageView prdImageView;

    // Custom ViewHolder Pattern
    class ViewHolder {
        TypefacedTextView sessionTxt,priceTxt,dateTxt,moreTxt;
        ImageView prd1_img,prd2_img,prd3_img,prd4_img;
    }

    ArrayList<OrderItem> items;

    int lastItemPosition = 0;

    public OrderAdapter_(Context context, int resourceId,
                         ArrayList<OrderItem> items) {
        // The same list goes to ArrayAdapter and to items, so getItem(position) and
        // items.get(position) return the same order.
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        lastItemPosition = items.size() - 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;

        OrderItem curItem = getItem(position);

        // A null convertView means a new row, so it is inflated and its views cached in a tag;
        // otherwise the holder is read back from the tag set here earlier.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.order_on_tabs_item,
                    parent, false);

            holder.sessionTxt = rowView.findViewById(R.id.session_txt);
            holder.priceTxt = rowView.findViewById(R.id.price_txt);
            holder.dateTxt = rowView.findViewById(R.id.date_txt);
            holder.moreTxt = rowView.findViewById(R.id.more_txt);
            holder.prd1_img = rowView.findViewById(R.id.prd1_img);
            holder.prd2_img = rowView.findViewById(R.id.prd2_img);
            holder.prd3_img = rowView.findViewById(R.id.prd3_img);
            holder.prd4_img = rowView.findViewById(R.id.prd4_img);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Nothing is bound for a null item, so the row keeps whatever a recycled view showed
        // before.
        if (curItem != null) {

            holder.sessionTxt.setText(GC.toPersianNumber(items.get(position).getSession()));
            holder.priceTxt.setText(GC.toPersianMoney(String.valueOf(items.get(position).getSumPrice())) + " " + context.getString(R.string.toman));

            // The order date is read as Unix seconds and shifted back by the app's timeZone hours
            // times 3600, truncated to whole seconds.
            long unixSeconds = Long.parseLong(String.valueOf(items.get(position).getDate()));
            unixSeconds = (unixSeconds - (int)(((AppStarter)context.getApplicationContext()).timeZone * 3600));
            Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            // Calendar.MONTH is zero-based, so January reaches gregorianToJalali as 0.
            JalaliCalendar.YearMonthDate persianYearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)));
            String persianDate = persianYearMonthDate.toString() + ", " + mCalendar.get(Calendar.HOUR_OF_DAY) + ":" + mCalendar.get(Calendar.MINUTE);
            holder.dateTxt.setText(GC.toPersianNumber(persianDate));


            // Recycled rows can carry an earlier order's thumbnails and count, so every slot and
            // moreTxt is hidden and reset before filling.
            holder.prd1_img.setVisibility(View.GONE);
            holder.prd2_img.setVisibility(View.GONE);
            holder.prd3_img.setVisibility(View.GONE);
            holder.prd4_img.setVisibility(View.GONE);
            holder.prd1_img.setBackgroundResource(0);
            holder.prd2_img.setBackgroundResource(0);
            holder.prd3_img.setBackgroundResource(0);
            holder.prd4_img.setBackgroundResource(0);
            holder.moreTxt.setVisibility(View.GONE);
            int size = items.get(position).getItemsSize();
            // For 6 products, slots 1 to 4 are filled and moreTxt shows 2 in Persian digits
            // followed by "+".
            if(size > 4){
                holder.moreTxt.setVisibility(View.VISIBLE);
                holder.moreTxt.setText(GC.toPersianNumber(String.valueOf(size - 4)) + "+");
            }
            // only four thumbnails exist; the rest are counted in moreTxt
            for (int i = 0; i < size && i < 4; i++) {
                prdImageView = holder.prd1_img;
                switch (i){
                    case 0:prdImageView = holder.prd1_img;break;
                    case 1:prdImageView = holder.prd2_img;break;
                    case 2:prdImageView = holder.prd3_img;break;
                    case 3:prdImageView = holder.prd4_img;break;
                }
                // A slot is shown for every product index below 4, whether or not its url can be
                // loaded.
                prdImageView.setVisibility(View.VISIBLE);
                // Only non-empty, valid urls are loaded; a visible slot with no valid url is
                // cleared of any earlier image.
                if(!GC.StringIsNullOrEmpty(items.get(position).getItem(i).getImageUrl()) && GC.isValidUrl(items.get(position).getItem(i).getImageUrl())){
                    Glide.with(context).load(items.get(position).getItem(i).getImageUrl()).listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(prdImageView);
                } else {
                    // Clearing cancels any load still pending on this slot from the view's earlier
                    // use.
                    Glide.with(context).clear(prdImageView);
                }
            }
        }

        return rowView;
    }
}
