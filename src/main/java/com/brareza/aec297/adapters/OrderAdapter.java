/*
 * Shows a list of orders as RecyclerView rows: session, total price, a Jalali date and time, and
 * up to four product thumbnails, with a count of any extra products. Each bind resets every slot
 * before filling it, because holders are reused between orders. A row click reports the bound
 * order's id to the OnThumbClickInterface passed to the constructor, and addItems appends to the
 * list the adapter was built with.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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

public class OrderAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderItem> orders;
    Context context;
    /**
     * Holds the thumbnail slot being filled in the current pass of the bind loop; it is shared by
     * all holders but only read inside that loop.
     */
    ImageView prdImageView;
    public OnThumbClickInterface onThumbClickInterface;
    public OrderAdapter(ArrayList<OrderItem> orders,Context context,OnThumbClickInterface onThumbClickInterface) {
        this.context = context;
        this.orders = orders;
        this.onThumbClickInterface = onThumbClickInterface;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TypefacedTextView sessionTxt,priceTxt,dateTxt,moreTxt;
        private ImageView prd1_img,prd2_img,prd3_img,prd4_img;
        /**
         * Set from the order in bind and read in onClick, so the click reports the order last
         * bound to this row.
         */
        private int id;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            sessionTxt = itemView.findViewById(R.id.session_txt);
            dateTxt = itemView.findViewById(R.id.date_txt);
            priceTxt = itemView.findViewById(R.id.price_txt);
            moreTxt = itemView.findViewById(R.id.more_txt);
            prd1_img = itemView.findViewById(R.id.prd1_img);
            prd2_img = itemView.findViewById(R.id.prd2_img);
            prd3_img = itemView.findViewById(R.id.prd3_img);
            prd4_img = itemView.findViewById(R.id.prd4_img);
        }

        // handles the row being clicked
        @Override
        public void onClick(View view) {
            onThumbClickInterface.onThumbClickListener(id);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void bind(OrderItem order) {
            setId(order.getId());
            sessionTxt.setText(GC.toPersianNumber(order.getSession()));
            priceTxt.setText(GC.toPersianMoney(String.valueOf(order.getSumPrice())) + " " + context.getString(R.string.toman));

            // The order date is taken as Unix seconds by turning it into a String and parsing it
            // as a long.
            long unixSeconds = Long.parseLong(String.valueOf(order.getDate()));
            // Shifts the time back by the app's timeZone hours; for example a timeZone of 3.5
            // removes 12600 seconds. The product is cast to int, so any fraction of a second is
            // dropped.
            unixSeconds = (unixSeconds - (int)(((AppStarter)context.getApplicationContext()).timeZone * 3600));
            Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            // Calendar.MONTH is zero-based (January is 0), and this value is handed to
            // gregorianToJalali as it is.
            JalaliCalendar.YearMonthDate persianYearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)));
            // Hour and minute are joined without padding, so 9:05 becomes "9:5".
            String persianDate = persianYearMonthDate.toString() + ", " + mCalendar.get(Calendar.HOUR_OF_DAY) + ":" + mCalendar.get(Calendar.MINUTE);
            dateTxt.setText(GC.toPersianNumber(persianDate));
            // A recycled holder may still show the previous order's thumbnails, backgrounds and
            // count, so all four slots and moreTxt are reset first.
            prd1_img.setVisibility(View.GONE);
            prd2_img.setVisibility(View.GONE);
            prd3_img.setVisibility(View.GONE);
            prd4_img.setVisibility(View.GONE);
            prd1_img.setBackgroundResource(0);
            prd2_img.setBackgroundResource(0);
            prd3_img.setBackgroundResource(0);
            prd4_img.setBackgroundResource(0);
            moreTxt.setVisibility(View.GONE);
            int size = order.getItemsSize();
            // With 7 products the first four fill the slots and moreTxt shows 3 in Persian digits
            // followed by "+".
            if(size > 4){
                moreTxt.setVisibility(View.VISIBLE);
                moreTxt.setText(GC.toPersianNumber(String.valueOf(size - 4)) + "+");
            }
            // only four thumbnails exist; the rest are counted in moreTxt
            for (int i = 0; i < size && i < 4; i++) {
                // The default before the switch only matters if the switch has no matching case,
                // which cannot happen while i stays below 4.
                prdImageView = prd1_img;
                switch (i){
                    case 0:prdImageView = prd1_img;break;
                    case 1:prdImageView = prd2_img;break;
                    case 2:prdImageView = prd3_img;break;
                    case 3:prdImageView = prd4_img;break;
                }
                prdImageView.setVisibility(View.VISIBLE);
                // Only non-empty, valid urls are loaded; otherwise the slot is still shown but
                // its image is cleared.
                if(!GC.StringIsNullOrEmpty(order.getItem(i).getImageUrl()) && GC.isValidUrl(order.getItem(i).getImageUrl())){
                    // Both listener methods return false, so Glide sets the image or handles the
                    // failure in its usual way.
                    Glide.with(context).load(order.getItem(i).getImageUrl()).listener(new RequestListener<Drawable>() {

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
                    // Clearing cancels any load still pending on this slot from an earlier bind,
                    // and the drawable is removed so the shown slot is empty.
                    Glide.with(context).clear(prdImageView);
                    prdImageView.setImageDrawable(null);
                }
            }

            itemView.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    public interface OnThumbClickInterface {
        void onThumbClickListener(int id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_on_tabs_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions outside the list are ignored and the holder keeps whatever it showed before.
        if(orders != null && position >= 0 && position < orders.size())
            viewHolder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Appends to the list passed to the constructor and rebinds every row.
     */
    public void addItems(ArrayList<OrderItem> items) {
        orders.addAll(items);
        notifyDataSetChanged();
    }
}
