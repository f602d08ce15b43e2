/*
 * Shows the details of one order that arrives in the launching intent under the "order" extra,
 * read once in onCreate. It puts a custom title in the action bar, then fills the summary fields:
 * session code, date and time converted to the Jalali calendar, recipient name, mobile number,
 * address, total price and payment method. Digits are localised through GC. For each basket
 * product it inflates one row into a vertical list and separates rows with thin dividers. Tapping
 * a row opens that product's page, and the row's comment button opens the comment screen for the
 * same product.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BasketProductItem;
import com.brareza.aec297.items.OrderItem;
import com.brareza.aec297.tools.JalaliCalendar;

import java.util.Calendar;
import java.util.Date;

public class ShowOrder extends AppCompatActivity {
    /**
     * Holds the inflated custom title view, which is then set as the action bar's custom view.
     */
    View appBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_order);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        // Shows the custom view and hides the default title, so only appbar_title's text appears
        // in the toolbar.
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        // Inflated with no parent, so the action bar applies its own layout params when
        // setCustomView attaches it.
        appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        TextView title = appBarView.findViewById(R.id.title);
        title.setText(getString(R.string.show_order));
        mActionBar.setCustomView(appBarView);

        // Expects the value under "order" to be a serializable OrderItem; when that key is absent
        // the result is null and every field below is left as the layout defines it.
        OrderItem anOrder = (OrderItem) this.getIntent().getExtras().getSerializable("order");

        if (anOrder != null) {
            TypefacedTextView payment_code_value_txt = findViewById(R.id.payment_code_value_txt);
            payment_code_value_txt.setText(GC.toPersianNumber(anOrder.getSession()));

            // Going through String.valueOf lets getDate's value be parsed as a long, read as
            // seconds since the epoch (it is multiplied by 1000 below).
            long unix_time = Long.parseLong(String.valueOf(anOrder.getDate()));
            // The app-wide timeZone is in hours and becomes seconds, so 3.5 gives 12600; the cast
            // to int drops any fraction of a second.
            int timeOffset = (int) (((AppStarter) getApplicationContext()).timeZone * 3600D);
            // Moves the timestamp back by that offset before Calendar formats it in the device's
            // default zone.
            unix_time = unix_time - timeOffset;
            Date date = new java.util.Date(unix_time * 1000L);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based (January is 0) and is passed to the Jalali conversion
            // unchanged.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            JalaliCalendar.YearMonthDate shamsiCalendar = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(year, month, day));
            // Hour and minute are not zero-padded, so 9 hours and 5 minutes give "…, 9:5".
            String shamsiCalDate = shamsiCalendar.toString() + ", " +
                    calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);

            TypefacedTextView payment_date_value_txt = findViewById(R.id.payment_date_value_txt);
            payment_date_value_txt.setText(GC.toPersianNumber(shamsiCalDate));

            TypefacedTextView delivery_name_value_txt = findViewById(R.id.delivery_name_value_txt);
            delivery_name_value_txt.setText(anOrder.getName() + " " + anOrder.getFamily());

            TypefacedTextView call_number_value_txt = findViewById(R.id.call_number_value_txt);
            call_number_value_txt.setText(GC.toPersianNumber(anOrder.getMobile()));

            TypefacedTextView send_to_value_txx = findViewById(R.id.send_to_value_txx);
            send_to_value_txx.setText(anOrder.getAddress());

            TypefacedTextView sum_price_value_txt = findViewById(R.id.sum_price_value_txt);
            // The total is formatted as money by GC and followed by the currency word from
            // resources.
            sum_price_value_txt.setText(GC.toPersianMoney(String.valueOf(anOrder.getSumPrice())) + " " + getString(R.string.toman));

            TypefacedTextView payment_type_value_txt = findViewById(R.id.payment_type_value_txt);
            payment_type_value_txt.setText(anOrder.getPaymentMethodTitle());


            LinearLayout itemsLayout = findViewById(R.id.order_products_ll);
            int totalBasketProducts = anOrder.getItemsSize();

            for (int i = 0; i < totalBasketProducts; i++) {
                // Final so that the click listeners created in this iteration keep this row's
                // item.
                final BasketProductItem item = anOrder.getItem(i);
                View product = LayoutInflater.from(this).inflate(R.layout.order_product_view, null);

                final ImageView thumb_image = product.findViewById(R.id.thumb_image);

                // Glide runs only for a non-empty URL that GC accepts as valid; otherwise the
                // thumbnail keeps whatever the row layout sets.
                if(!GC.StringIsNullOrEmpty(item.getImageUrl()) && GC.isValidUrl(item.getImageUrl()))
                    Glide.with(this)
                            .load(item.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                          @Override
                                          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                              // Returning false in both callbacks lets Glide carry
                                              // on with its normal handling of the failure or the
                                              // loaded image.
                                              return false;
                                          }

                                          @Override
                                          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                              return false;
                                          }
                                      })
                            .into(thumb_image);
                TypefacedTextView productTitle = product.findViewById(R.id.title);
                productTitle.setText(item.getTitle());
                TypefacedTextView variant_title = product.findViewById(R.id.variant_title_value);
                variant_title.setText(item.getVariantTitle());
                TypefacedTextView count = product.findViewById(R.id.count);
                count.setText(item.getCount());
                TypefacedTextView product_price = product.findViewById(R.id.product_price);
                product_price.setText(GC.toPersianMoney(item.getPrice()) + " " + getString(R.string.toman));
                itemsLayout.addView(product);
                // Adds a divider only between rows: three products give dividers after rows 0 and
                // 1 and none after the last.
                if (i < totalBasketProducts - 1) {
                    View divider = new View(this);
                    divider.setBackgroundColor(Color.parseColor("#EDEDED"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            GC.dpToPx(1));
                    divider.setLayoutParams(params);
                    itemsLayout.addView(divider);
                }

                // The whole row opens the product page, keyed by the product id and carrying the
                // title.
                product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShowOrder.this, ProductPage.class);
                        intent.putExtra("uniqueId", item.getProductId());
                        intent.putExtra("productTitle", item.getTitle());
                        startActivity(intent);
                    }
                });

                // The comment button has its own listener, so a tap on it opens the comment screen
                // instead of the product page.
                TypefacedTextView comment_btn = product.findViewById(R.id.comment_btn);
                comment_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShowOrder.this, SaveComment.class);
                        intent.putExtra("uniqueId", item.getProductId());
                        // The module is sent as the fixed string shown, together with the product
                        // id and title.
                        intent.putExtra("module", "2102");
                        intent.putExtra("itemTitle", item.getTitle());
                        intent.putExtra("noBackPage", true);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Only the back button is handled, and it closes this screen through onBackPressed; any other
     * view id is ignored.
     */
    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }
}
