/*
 * Shows one product as a dimmed, full-width dialog where the user picks a variant and a quantity,
 * then adds it to the basket on the server. onCreate reads everything from the launching intent
 * and sets up either a variant spinner or a single fixed price. The spinner listener, manageClicks
 * and addToBasketDone share variantId, quantity, countBuy and buyPrice, so the request always
 * carries the latest choice. A successful add finishes with RESULT_OK. A countBasket of 4 clears
 * the stored basket session and sends the same request again. Other failures show a message and
 * re-enable the button.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.TypefacedArrayAdapter;
import com.brareza.aec297.customclasses.AddProductToBasket;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.VariantItem;

import java.util.ArrayList;
import java.util.List;

public class BasketDialog extends AppCompatActivity implements AddProductToBasket.AddToBasket {

    /**
     * Product id sent to AddProductToBasket together with variantId and quantity.
     */
    private String productUniqueId;
    CircularProgressView progressView;
    ArrayList<VariantItem> variantsList;
    List<String> list;
    ImageView productImage;
    TypefacedArrayAdapter<String> adapter;
    private String basketUrl = "";
    TextView countItem;
    String variantIdQuery = "", variantId = "";
    /**
     * quantity is the count sent in the request. pQuantity is the stock limit, where 0 skips the
     * stock check. maxOrder of 0 means no upper limit. minOrder is the lowest count the down
     * button allows.
     */
    int quantity = 1, pQuantity = 0, maxOrder, minOrder;
    /**
     * Unit price of the selected variant, or of the product if it has no variants. The up and down
     * buttons multiply it by the count.
     */
    long buyPrice = 0;
    /**
     * countBuy is the multiplier the variant spinner uses for the total price. onCreate sets it to
     * minOrder, so picking a variant before pressing up or down matches the shown count.
     */
    int countBuy = 1;
    String productTitle;
    private DBHelper localDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this call has
        // to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basket_dialog);

        // local db
        localDB = ((AppStarter) getApplication()).appDB;

        // progress view
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(BasketDialog.this, R.color.secondary));

        // dialog
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = BasketDialog.this.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        basketUrl = getString(R.string.basket_url) + "?add=";
        Intent intent = getIntent();

        productUniqueId = intent.getStringExtra("uniqueId");

        // product unit
        String productUnit = intent.getStringExtra("product_unit");
        // The launcher must supply this extra, even if empty. A non-empty unit replaces the
        // generic count label.
        if (!productUnit.isEmpty()) {
            findViewById(R.id.count_label).setVisibility(View.GONE);
            TypefacedTextView unitText = (TypefacedTextView) findViewById(R.id.product_unit);
            unitText.setText(productUnit);
            unitText.setVisibility(View.VISIBLE);
        }

        // Serialized list of the product's variants. An empty list selects the fixed-price branch
        // below.
        variantsList = (ArrayList<VariantItem>) intent.getExtras().getSerializable("variantsList");

        // product image
        String thumbURL = intent.getStringExtra("product_thumb_theme1");
        productImage = (ImageView) findViewById(R.id.product_image);
        // Glide loads the thumbnail only for a non-empty URL. Otherwise the layout's default image
        // stays.
        if (!thumbURL.isEmpty()) {
            Glide.with(BasketDialog.this).load(thumbURL).placeholder(R.drawable.placeholder).into(productImage);
        }

        productTitle = intent.getStringExtra("product_title");
        TextView productTitleText = (TextView) findViewById(R.id.product_title);
        productTitleText.setText(productTitle);


        Spinner spinnerModel = (Spinner) findViewById(R.id.spinner_model);
        TextView txtStatus = (TextView) findViewById(R.id.txt_status);
        final TextView txtPrice = (TextView) findViewById(R.id.txt_price);
        countItem = (TextView) findViewById(R.id.count);

        // Missing extras default to a minimum of 1, no maximum (0) and no stock limit (0).
        minOrder = intent.getIntExtra("min_order", 1);
        maxOrder = intent.getIntExtra("max_order", 0);
        pQuantity = intent.getIntExtra("quantity", 0);

        // Both counters start at minOrder. For example, with min_order 2 the dialog shows 2, and
        // the first spinner selection prices two units.
        quantity = minOrder;
        countBuy = minOrder;
        countItem.setText(GC.toPersianNumber(String.valueOf(minOrder)));


        if (variantsList.size() > 0) {
            list = new ArrayList<String>();

            for (int j = 0; j < variantsList.size(); j++) {
                VariantItem html = variantsList.get(j);

                // The first variant is stored up front, so the add request has a variant id even
                // before the spinner reports a selection.
                if (j == 0) {
                    variantIdQuery = "&variant_id=" + html.getUniqueId();
                    variantId = html.getUniqueId();
                }

                list.add(html.getTitle());
            }


            adapter = new TypefacedArrayAdapter<String>(getApplicationContext(), R.layout.spinner_place, list);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerModel.setAdapter(adapter);
            spinnerModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    VariantItem html = variantsList.get(position);

                    variantIdQuery = "&variant_id=" + html.getUniqueId();
                    variantId = html.getUniqueId();

                    // Shows the in-stock or out-of-stock text from the variant's status flag.
                    txtStatus.setText(html.getStatus() ? BasketDialog.this.getString(R.string.exist) : BasketDialog.this.getString(R.string.no_exist));

                    // Total is countBuy times the variant price. For example, countBuy 3 and price
                    // "12000" give 36000. The price string must parse as a long.
                    Long totalPrice = (countBuy * Long.parseLong(html.getPrice()));

                    txtPrice.setText(GC.toPersianMoney(String.valueOf(totalPrice)) + " " + getString(R.string.toman));
                    // Keeps the unit price so the up and down buttons can recompute the total
                    // without the variant.
                    buyPrice = Long.parseLong(html.getPrice());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // Without variants the model and status rows are hidden, and the price comes from the
            // product_price extra. variantId stays empty.
            View modelLabel = findViewById(R.id.model_label);
            findViewById(R.id.spinner_model).setVisibility(View.GONE);
            modelLabel.setVisibility(View.GONE);
            findViewById(R.id.status_label).setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            String price = intent.getStringExtra("product_price");
            txtPrice.setText(GC.toPersianMoney(price) + " " + getString(R.string.toman));
            buyPrice = Long.parseLong(price);
        }

    }


    /**
     * Dispatches the up, down and add-to-basket clicks by view id. quantity and countBuy move
     * together with the shown count.
     */
    public void manageClicks(View v) {

        switch (v.getId()) {
            case R.id.numeric_up:
                int countCurrent = Integer.parseInt(countItem.getText().toString());
                // The stock check looks at the next quantity. For example, with pQuantity 5 and
                // quantity 5, asking for a sixth unit is refused.
                if (pQuantity > 0 && (quantity + 1) > pQuantity) {
                    GC.makeToast(BasketDialog.this, getString(R.string.not_available));
                    return;
                }


                // The maximum check uses the shown count. With maxOrder 3 and a shown count of 3,
                // pressing up shows the limit message.
                if (maxOrder != 0 && countCurrent >= maxOrder) {
                    GC.makeToast(BasketDialog.this, getString(R.string.limit_on_max));
                    return;
                }

                quantity++;
                countCurrent++;
                // countBuy is updated so a later variant change prices the new count.
                countBuy = countCurrent;
                TextView txtPrice = (TextView) findViewById(R.id.txt_price);
                // For example, a count of 4 at a buyPrice of 12000 shows 48000.
                txtPrice.setText(GC.toPersianMoney(String.valueOf(countCurrent * buyPrice)) + " " + getString(R.string.toman));
                countItem.setText(GC.toPersianNumber("" + countCurrent));

                break;
            case R.id.numeric_down:

                int countPrevious = Integer.parseInt(countItem.getText().toString());
                // The count only goes down while it is above minOrder. At minOrder the limit
                // message is shown instead.
                if (countPrevious > minOrder) {
                    quantity--;
                    countPrevious--;
                    countBuy = countPrevious;
                    TextView txtPriceDown = (TextView) findViewById(R.id.txt_price);
                    txtPriceDown.setText(GC.toPersianMoney(String.valueOf(countPrevious * buyPrice)) + " " + getString(R.string.toman));
                    countItem.setText(GC.toPersianNumber("" + countPrevious));
                } else
                    GC.makeToast(BasketDialog.this, getString(R.string.limit_on_min));
                break;
            case R.id.add_to_basket:
                TypefacedButton addToBasketButton = (TypefacedButton) findViewById(R.id.add_to_basket);
                // Disabled so repeated taps do not send duplicate requests. addToBasketDone
                // re-enables it unless it retries.
                addToBasketButton.setEnabled(false);

                AddProductToBasket addToBasket = new AddProductToBasket(BasketDialog.this, "");
                // Parameter order is add URL, product id, variant id, quantity. Results come back
                // through addToBasketDone.
                addToBasket.execute(getString(R.string.basket_add_url), productUniqueId, variantId, String.valueOf(quantity));

                break;
        }
    }


    /**
     * Callback from AddProductToBasket. On success basket holds the uid the server returned, and
     * countBasket selects the failure handling.
     */
    @Override
    public void addToBasketDone(boolean status, String basket, int countBasket, String error, String err) {
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);

        if (status) {
            AppStarter appStarter = (AppStarter) getApplication();
            // Sets the shared changeBasket flag on the application object before the dialog
            // closes.
            appStarter.changeBasket = true;
            // The first uid the server hands back is kept, as the other screens that add do.
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);
            if (sharedPreferences.getString("uid", null) == null) sharedPreferences.edit().putString("uid", basket).commit();

            Intent it = new Intent();
            setResult(RESULT_OK, it);
            finish();
        } else {
            // For countBasket 4, the basket session and count are cleared in memory and in the
            // local database, then the same request is sent again. Returning here leaves the
            // button disabled during that retry.
            if (countBasket == 4) {
                AppStarter appStarter = (AppStarter) getApplication();
                appStarter.basketSession = "";
                appStarter.basketCount = 0;
                localDB.updateInfo(15, "basketCount", "0");
                localDB.updateInfo(14, "basketSession", "");
                AddProductToBasket addToBasket = new AddProductToBasket(BasketDialog.this, "");
                addToBasket.execute(getString(R.string.basket_add_url), productUniqueId, variantId, String.valueOf(quantity));
                return;
            } else {
                // A countBasket of -1 shows the no-connection message. Any other failure shows the
                // error text from the request.
                if (countBasket != -1) {
                    GC.makeToast(getApplicationContext(), error);
                } else {
                    GC.makeToast(getApplicationContext(), getString(R.string.no_internet_connection));
                }
            }
        }

        TypefacedButton submit = (TypefacedButton) findViewById(R.id.add_to_basket);
        // This re-enables the button unless a retry is still running. On success it runs after
        // finish() and has no visible effect.
        submit.setEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
