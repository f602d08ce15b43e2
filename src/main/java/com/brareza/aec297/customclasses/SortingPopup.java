/*
 * A dialog that lists four sort choices as radio buttons, pre-checks the one matching the current
 * order and closes on any pick. It reports a pick to the receiver only when it differs from the
 * current order. The order keys "new", "top", "ascPrice" and "descPrice" are compared ignoring
 * case, and the dialog's width is set from the screen width.
 */
package com.brareza.aec297.customclasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.brareza.aec297.R;

public class SortingPopup extends Dialog {
    public Activity activity;
    public GetWhichOrder getWhichOrder;
    /**
     * The currently chosen key; a null value would throw NullPointerException in onCreate and on
     * every click.
     */
    String order;
    Typeface font;
    Context context;

    public interface GetWhichOrder {
        void onOrderClick(String order);
    }

    public SortingPopup(Activity a, String order, Typeface font, Context context ,GetWhichOrder receiver) {
        super(a);
        this.order = order;
        this.font = font;
        this.context = context;
        this.activity = a;
        this.getWhichOrder = receiver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_popup);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = getWindow();
        wmlp.copyFrom(window.getAttributes());
        // Width is the screen width divided by 1.2, cut to an int; a 1080-pixel screen gives 900.
        wmlp.width = (int) ((GC.getScreenWidth(context)) / 1.2);
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);

        RadioButton newProduct = (RadioButton) findViewById(R.id.new_products);
        RadioButton topProduct = (RadioButton) findViewById(R.id.top_products);
        RadioButton ascSortPrice = (RadioButton) findViewById(R.id.asc_price_sort);
        RadioButton descSortPrice = (RadioButton) findViewById(R.id.desc_price_sort);

        newProduct.setTypeface(font);
        topProduct.setTypeface(font);
        ascSortPrice.setTypeface(font);
        descSortPrice.setTypeface(font);

        // Any other key leaves all four buttons unchecked.
        if (order.equalsIgnoreCase("new"))
            newProduct.setChecked(true);
        else if (order.equalsIgnoreCase("top"))
            topProduct.setChecked(true);
        else if (order.equalsIgnoreCase("ascPrice"))
            ascSortPrice.setChecked(true);
        else if (order.equalsIgnoreCase("descPrice"))
            descSortPrice.setChecked(true);

        // Each button passes its own fixed key.
        newProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickedPerform("new");
            }
        });
        topProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickedPerform("top");
            }
        });
        ascSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickedPerform("ascPrice");
            }
        });
        descSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickedPerform("descPrice");
            }
        });
    }

    private void orderClickedPerform(String whichOrder) {
        // Picking the current order, in any case, skips the receiver but still closes the dialog.
        // A new pick updates order, so later picks compare against it.
        if (!order.equalsIgnoreCase(whichOrder)) {
            order = whichOrder;
            getWhichOrder.onOrderClick(whichOrder);
        }
        dismiss();
    }
}
