/*
 * Loads one product with LoadProduct, fills the page from the parsed fields, and then handles the
 * actions on it. LoadProduct writes everything into this activity's fields on its background
 * thread. Its onPostExecute then either calls showProduct, or hands over to NoInternet and closes.
 * showProduct draws the title, price, wish state, images, variants and description, and starts the
 * related-products load. The basket, wish, related-products and page-info work is done by helper
 * objects started with execute, which report back through addToBasketDone, getWishStatus,
 * GetProducts and getPageInfoFinished.
 */
package com.brareza.aec297;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.DetailsStickyAdapter;
import com.brareza.aec297.adapters.InfinitePagerAdapter;
import com.brareza.aec297.adapters.PagerImageAdapter;
import com.brareza.aec297.adapters.ProductHorizontalAdapter;
import com.brareza.aec297.adapters.ProductModelAdapter;
import com.brareza.aec297.customclasses.AddProductToBasket;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.LoadProducts;
import com.brareza.aec297.customclasses.SetProductWish;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.ProductThumbItem;
import com.brareza.aec297.items.StickyDetailsHeader;
import com.brareza.aec297.items.StickyDetailsItem;
import com.brareza.aec297.items.VariantItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * One product: its image pager, prices and status, variants, description, attribute table and
 * the basket, wish, alarm, comment and share actions. Opened with the extras uniqueId and
 * productTitle (or pageId and pageTitle when NoInternet retries it) and optionally backToHome.
 */
public class ProductPage extends AppCompatActivity implements AddProductToBasket.AddToBasket, SetProductWish.SetWish,
        PagerImageAdapter.OnGalleryImageClickInterface, GetPageInfo.GetInfo, LoadProducts.GetProductsI {

    /**
     * Marks a BasketDialog result; onActivityResult treats RESULT_OK under this code as a
     * completed add.
     */
    private static final int REQ_CODE_BASKET_DIALOG = 1;
    /**
     * Marks an ImageGallery result, which carries the index of the image the gallery was left on.
     */
    private static final int REQ_CODE_GALLERY = 2;

    /**
     * Taken from the intent at first and replaced by the server's id and title once LoadProduct
     * parses the reply.
     */
    String uniqueId, productTitle;
    /**
     * When true, going back also starts IntroActivity before this page closes.
     */
    boolean backToHome = false;
    /**
     * Read once in onCreate. It decides whether the enter transition is postponed and whether the
     * gallery opens with a shared element.
     */
    boolean shareImageTransition = false;
    CircularProgressView progressView;
    TypefacedTextView appBarTitle, countText;
    InfiniteViewPager pager;
    ImageButton wishProduct;
    /**
     * Non-null while a wish request is running; getWishStatus sets it back to null.
     */
    SetProductWish wishTask = null;
    /**
     * Kept so that onDestroy can cancel a load that is still running.
     */
    LoadProduct loadProduct;

    // product data, filled by LoadProduct
    String subtitle = "", price = "0", oldPrice = "0", text = "", thumb = "", unit = "", shareLink = "", imagesUrl = "";
    /**
     * productStatus 1 is the only status treated as orderable. Any other value shows
     * GC.getProductStatus text and turns the basket button into the alarm. minOrder is at least 1
     * after parsing.
     */
    int productStatus = 0, minOrder = 1, maxOrder = 0, quantity = 0;
    boolean wished = false;
    ArrayList<String> images = new ArrayList<>();
    ArrayList<VariantItem> variantsList = new ArrayList<>();
    ArrayList<StickyDetailsHeader> attributeHeaders = new ArrayList<>();
    ArrayList<StickyDetailsItem> attributeItems = new ArrayList<>();
    /**
     * Width (x) and height (y) of the product's normal image size from the reply. It stays (0, 0)
     * until loaded, and an x of 0 leaves the gallery height unchanged.
     */
    Point normalBounds = new Point(0, 0);
    /**
     * The variant picked on the page. showVariants sets it to the first variant, and addToBasket
     * moves it to the front of the BasketDialog list.
     */
    VariantItem selectedVariant = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Intent gottenIntent = getIntent();
        backToHome = gottenIntent.getBooleanExtra("backToHome", false);
        uniqueId = gottenIntent.getStringExtra("uniqueId");
        productTitle = gottenIntent.getStringExtra("productTitle");
        // NoInternet sends the page back with its own names for the id and the title.
        if (uniqueId == null) {
            uniqueId = gottenIntent.getStringExtra("pageId");
            productTitle = gottenIntent.getStringExtra("pageTitle");
        }
        // Defaults to "" so that the title bar, the share text and the intents never get null.
        if (productTitle == null) productTitle = "";

        View mCustomView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        appBarTitle = (TypefacedTextView) mCustomView.findViewById(R.id.title);
        appBarTitle.setText(productTitle);
        actionBar.setCustomView(mCustomView);

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(ProductPage.this, R.color.secondary));
        countText = (TypefacedTextView) findViewById(R.id.count_text);
        pager = (InfiniteViewPager) findViewById(R.id.pager);
        wishProduct = (ImageButton) findViewById(R.id.wish_product);

        // The callers start this page with a scene transition from their thumbnail under the same
        // config flag; the thumbnail lands on transition_thumb_image, so the enter transition
        // waits until the product's first image is in it.
        shareImageTransition = GC.getAppBoolConfig(this, "config", "share_image_transition");
        if (shareImageTransition) {
            findViewById(R.id.transition_thumb_image).setVisibility(View.VISIBLE);
            postponeEnterTransition();
        }

        // Signed-in users get the address whose reply also tells whether the product is wished.
        String productUrl = ((AppStarter) getApplicationContext()).signIn ? getString(R.string.product_url_if_wish) : getString(R.string.product_url);
        loadProduct = new LoadProduct();
        // The product id travels as the second parameter; doInBackground adds it to the URL as
        // "id".
        loadProduct.execute(productUrl, uniqueId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so a basket count that changed while another screen was in
        // front is shown.
        showBasketCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A product still loading when the screen closes must not fill its views or open NoInternet.
        loadProduct.cancel(true);
    }

    @Override
    public void onBackPressed() {
        // The normal back handling still runs afterwards, so this page closes after IntroActivity
        // is started.
        if (backToHome) {
            startActivity(new Intent(ProductPage.this, IntroActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void getPageInfoFinished(PageInfoItem item) {
        // Receives the page info requested by a site link in the description WebView and opens the
        // matching page.
        GC.gotoPageByInfo(ProductPage.this, item);
    }

    private void showBasketCount() {
        // The count is the one held by AppStarter, written out in Persian digits.
        countText.setText(GC.toPersianNumber(String.valueOf(((AppStarter) getApplication()).basketCount)));
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.add_to_basket:
                addToBasket();
                break;
            case R.id.wish_product:
                // A wish needs a signed-in user. Otherwise signin_method "1" opens LoginActivity,
                // and any other value opens RecieveMobileCode.
                if (((AppStarter) getApplicationContext()).signIn) {
                    // Only one wish request runs at a time.
                    if (wishTask == null) {
                        wishTask = new SetProductWish(ProductPage.this, ProductPage.this);
                        wishTask.execute(getString(R.string.wish_product_url), uniqueId);
                    }
                } else {
                    if (GC.getAppStringConfig(this, "config", "signin_method").equalsIgnoreCase("1")) {
                        startActivity(new Intent(ProductPage.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(ProductPage.this, RecieveMobileCode.class));
                    }
                }
                break;
            case R.id.share_product:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, productTitle);
                // The shared text is the product title, a line break, and the share link from the
                // reply, which is "" if the load never succeeded.
                shareIntent.putExtra(Intent.EXTRA_TEXT, productTitle + "\n" + shareLink);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                break;
            case R.id.comment_button:
                Intent commentIntent = new Intent(ProductPage.this, Comment.class);
                commentIntent.putExtra("uniqueId", uniqueId);
                commentIntent.putExtra("itemTitle", productTitle);
                // This value is passed on as the module of the comment list URL and of any comment
                // posted from it.
                commentIntent.putExtra("module", "2102");
                startActivity(commentIntent);
                break;
            case R.id.details_button:
                showDetails();
                break;
            case R.id.basket_icon:
                startActivity(new Intent(ProductPage.this, Cart.class));
                break;
        }
    }

    /**
     * A product that is not in stock offers the back-in-stock alarm instead. Variants go through
     * BasketDialog, which lets the user pick one and a count; a plain product is added at once.
     */
    private void addToBasket() {
        // Any status other than 1 opens the alarm dialog, even when the product has variants.
        if (productStatus != 1) {
            Intent alarmIntent = new Intent(ProductPage.this, AlarmDialog.class);
            alarmIntent.putExtra("uniqueId", uniqueId);
            alarmIntent.putExtra("productTitle", productTitle);
            startActivity(alarmIntent);
        } else if (variantsList.size() > 0) {
            // The variant chosen on this page comes first, because BasketDialog preselects the
            // first entry.
            ArrayList<VariantItem> dialogVariants = new ArrayList<>(variantsList);
            if (selectedVariant != null) {
                // selectedVariant is one of variantsList's own objects, so remove finds it and the
                // list keeps its size after the re-insert.
                dialogVariants.remove(selectedVariant);
                dialogVariants.add(0, selectedVariant);
            }
            Intent basketIntent = new Intent(ProductPage.this, BasketDialog.class);
            basketIntent.putExtra("uniqueId", uniqueId);
            basketIntent.putExtra("product_unit", unit);
            basketIntent.putExtra("product_thumb_theme1", thumb);
            basketIntent.putExtra("product_title", productTitle);
            basketIntent.putExtra("min_order", minOrder);
            basketIntent.putExtra("max_order", maxOrder);
            basketIntent.putExtra("quantity", quantity);
            basketIntent.putExtra("product_price", price);
            // The list travels as a Serializable ArrayList, so VariantItem has to be serializable
            // for this extra.
            basketIntent.putExtra("variantsList", dialogVariants);
            // A RESULT_OK reply means BasketDialog added the item, and onActivityResult then runs
            // basketChanged.
            startActivityForResult(basketIntent, REQ_CODE_BASKET_DIALOG);
        } else {
            // The button stays disabled until addToBasketDone, so a second tap cannot send a
            // second add. The count sent is minOrder.
            findViewById(R.id.add_to_basket).setEnabled(false);
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            new AddProductToBasket(ProductPage.this, "").execute(getString(R.string.basket_add_url), uniqueId, "0", String.valueOf(minOrder));
        }
    }

    @Override
    public void addToBasketDone(boolean insertResult, String unique_id, int errorCode, String errorMessage, String status) {
        // Re-enabled in every outcome, so a failed add can be tried again.
        findViewById(R.id.add_to_basket).setEnabled(true);
        progressView.stopAnimation();
        progressView.setVisibility(View.GONE);

        if (insertResult) {
            // The first uid the server returns is kept, as the other screens that add do.
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_key), MODE_PRIVATE);
            // The uid is written only if none is stored yet. A later reply with a different uid
            // does not replace it.
            if (sharedPreferences.getString("uid", null) == null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("uid", unique_id);
                editor.commit();
            }
            ((AppStarter) getApplication()).changeBasket = true;
            basketChanged();
        } else {
            // -1 means no server error was read, so the failure is reported as a missing
            // connection.
            if (errorCode != -1) {
                GC.makeToast(getApplicationContext(), errorMessage);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * After an add: the badge shows the new count and the product image drops into the basket;
     * basket_method "1" opens the cart after the first item, "2" after every add.
     */
    private void basketChanged() {
        showBasketCount();
        final ImageView animImage = (ImageView) findViewById(R.id.anim_product_image);
        if (images.size() > 0) {
            // With no images, the animated view keeps whatever it already showed.
            Glide.with(ProductPage.this).load(imagesUrl + images.get(0)).into(animImage);
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.basket_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // A view that is gone is not drawn, so it would never run the animation.
        animImage.setVisibility(View.VISIBLE);
        animImage.startAnimation(animation);

        String basketMethod = GC.getAppStringConfig(this, "config", "basket_method");
        // The first test holds when basketCount is 0 or 1. For example, a count of 1 gives 0 <= 0
        // and opens the cart under method "1", while a count of 2 does not. Method "2" opens the
        // cart on every add.
        if (((AppStarter) getApplication()).basketCount - 1 <= 0 && basketMethod.equalsIgnoreCase("1")) {
            startActivity(new Intent(this, Cart.class));
        } else if (basketMethod.equalsIgnoreCase("2")) {
            startActivity(new Intent(this, Cart.class));
        }
        // The toast is shown whether or not the cart was opened.
        GC.makeToast(this, getString(R.string.product_add_to_basket));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from BasketDialog counts as an add; a cancelled dialog changes nothing
        // here.
        if (requestCode == REQ_CODE_BASKET_DIALOG && resultCode == RESULT_OK) {
            basketChanged();
        } else if (requestCode == REQ_CODE_GALLERY && resultCode == RESULT_OK && data != null) {
            // The gallery reports the image it was left on, and the pager follows it.
            int currentImage = data.getIntExtra("currentImage", -1);
            // -1 is the default when the extra is missing, and it leaves the pager where it is.
            if (currentImage >= 0) {
                pager.setCurrentItem(currentImage, false);
            }
        }
    }

    @Override
    public void getWishStatus(boolean wishStat, String errorString, int errorCode, int extra) {
        // Cleared first so that the next tap can send a new request, even after an error.
        wishTask = null;
        // On an error the wished state and the heart icon stay as they were.
        if (errorCode != -1) {
            GC.makeToast(ProductPage.this, errorString);
            return;
        }
        wished = wishStat;
        showWish();
        // The toast follows the new state: added when wished is now true, removed when it is
        // false.
        GC.makeToast(ProductPage.this, getString(wished ? R.string.product_add_to_wish : R.string.product_delete_from_wish));
    }

    private void showWish() {
        wishProduct.setImageResource(wished ? R.drawable.ic_heart_solid : R.drawable.ic_heart);
    }

    @Override
    public void onGalleryItemClick(ImageView sharedView, ArrayList<String> listImages, String imagesURL, int position, String title) {
        Intent intent = new Intent(ProductPage.this, ImageGallery.class);
        intent.putExtra("images", listImages);
        intent.putExtra("imagesUrl", imagesURL);
        intent.putExtra("imagePosition", position);
        intent.putExtra("title", title);
        intent.putExtra("fromPager", true);
        // The normal image size from the reply is passed on as the gallery's dimensions.
        intent.putExtra("xdimension", normalBounds.x);
        intent.putExtra("ydimension", normalBounds.y);
        if (shareImageTransition) {
            // Each page gets its own name, as GalleryAdapter names its thumbnails.
            ViewCompat.setTransitionName(sharedView, getString(R.string.transition_name) + position);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ProductPage.this, sharedView, ViewCompat.getTransitionName(sharedView));
            // Either way the gallery's result comes back under REQ_CODE_GALLERY, which moves the
            // pager.
            startActivityForResult(intent, REQ_CODE_GALLERY, options.toBundle());
        } else {
            startActivityForResult(intent, REQ_CODE_GALLERY);
        }
    }

    /**
     * The attribute table in a dialog, grouped under sticky headers.
     */
    private void showDetails() {
        // An empty attribute table shows a toast instead of an empty dialog.
        if (attributeItems.size() == 0) {
            GC.makeToast(ProductPage.this, getString(R.string.no_details_message));
            return;
        }
        Dialog detailsDialog = new Dialog(ProductPage.this);
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailsDialog.setContentView(R.layout.activity_products_details);
        StickyListHeadersListView detailsList = (StickyListHeadersListView) detailsDialog.findViewById(R.id.details_sticky_list);
        detailsList.setAdapter(new DetailsStickyAdapter(ProductPage.this, attributeHeaders, attributeItems, productTitle));
        // The window is made full screen after the content is set, so the sticky list fills the
        // dialog.
        detailsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        detailsDialog.show();
    }

    /**
     * Price, old price with its discount, and the status text; a product that is not in stock
     * shows its status and turns the basket button into the back-in-stock alarm.
     */
    private void showPrice(String shownPrice, int shownStatus) {
        TypefacedTextView priceText = (TypefacedTextView) findViewById(R.id.price_text);
        TypefacedTextView oldPriceText = (TypefacedTextView) findViewById(R.id.old_price_text);
        TypefacedTextView offText = (TypefacedTextView) findViewById(R.id.off_text);
        TypefacedTextView noexistTxt = (TypefacedTextView) findViewById(R.id.noexist_txt);
        TypefacedButton addToBasket = (TypefacedButton) findViewById(R.id.add_to_basket);
        // Both views are hidden on every call because showPrice runs again whenever a variant is
        // picked, and an earlier discount must not stay on screen.
        oldPriceText.setVisibility(View.GONE);
        offText.setVisibility(View.GONE);

        if (shownStatus == 1) {
            noexistTxt.setVisibility(View.GONE);
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(GC.toPersianMoney(shownPrice) + " " + getString(R.string.toman));
            // An old price of "0" means there is no discount; it belongs to the product, so it is
            // not shown next to a variant's price.
            if (variantsList.size() == 0 && !oldPrice.equalsIgnoreCase("0")) {
                oldPriceText.setText(GC.toPersianMoney(oldPrice));
                oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceText.setVisibility(View.VISIBLE);
                long newPriceValue = Long.parseLong(price);
                long oldPriceValue = Long.parseLong(oldPrice);
                if (oldPriceValue > 0) {
                    // The discount is worked out from the product's price and old price and
                    // rounded. Example: old 200000 and new 150000 give 50000 / 200000 * 100 = 25,
                    // shown as "25% off".
                    float offPercent = Math.round((((float) (oldPriceValue - newPriceValue) / oldPriceValue) * 100));
                    offText.setText(GC.toPersianNumber(String.format("%.0f", offPercent)) + "% " + getString(R.string.off));
                    offText.setVisibility(View.VISIBLE);
                }
            }
            // The button text is set in both branches, so switching status back and forth always
            // leaves the right label.
            addToBasket.setText(getString(R.string.add_to_basket));
        } else {
            priceText.setVisibility(View.GONE);
            noexistTxt.setText(GC.getProductStatus(ProductPage.this, shownStatus));
            noexistTxt.setVisibility(View.VISIBLE);
            addToBasket.setText(getString(R.string.alarm_to_me));
        }
    }

    private void showProduct() {
        // Set again because the server's title can differ from the one passed in the intent.
        appBarTitle.setText(productTitle);
        ((TypefacedTextView) findViewById(R.id.fa_title)).setText(productTitle);
        TypefacedTextView subtitleText = (TypefacedTextView) findViewById(R.id.subtitle);
        if (subtitle.isEmpty()) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(subtitle);
        }
        // The product's own price is shown first. showVariants then overrides it with the first
        // variant's price when there are variants.
        showPrice(price, productStatus);
        showWish();
        showImages();
        showVariants();
        showDescription();
        // The scroll view is made visible only after every part has been filled.
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        // The related products arrive later in GetProducts, which appends them below the
        // description.
        new LoadProducts(ProductPage.this, getString(R.string.category_products_url) + "&relateto=" + uniqueId, null, 0, 0).execute();
    }

    /**
     * Related products go below the description, as a horizontal list whose thumbnails take no
     * part in shared-element transitions.
     */
    @Override
    public void GetProducts(boolean success, int errorCode, String errorString, ArrayList<ProductThumbItem> productItems,
                            HashMap<String, String> homeItem, int horizontalPlace, int widgetPlace) {
        // On failure, or when nothing is related, nothing is added and no message is shown.
        if (!success || productItems.size() == 0) return;
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scrollLayout);
        TypefacedTextView relatedTitle = new TypefacedTextView(ProductPage.this);
        relatedTitle.setText(getString(R.string.related_products_title));
        relatedTitle.setPadding(GC.dpToPx(12), GC.dpToPx(15), GC.dpToPx(12), GC.dpToPx(5));
        relatedTitle.setTextColor(GC.getColorWrapper(ProductPage.this, R.color.appTextColor));
        relatedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Opaque, like the rest of the page, so that the parallax header never shows through.
        relatedTitle.setBackgroundColor(Color.WHITE);
        scrollLayout.addView(relatedTitle);

        RecyclerView relatedRv = new RecyclerView(ProductPage.this);
        relatedRv.setBackgroundColor(Color.WHITE);
        relatedRv.setLayoutManager(new LinearLayoutManager(ProductPage.this, LinearLayoutManager.HORIZONTAL, false));
        relatedRv.setAdapter(new ProductHorizontalAdapter(productItems, ProductPage.this, "1", new ProductHorizontalAdapter.OnThumbClickInterface() {
            @Override
            public void onThumbClickListener(String relatedId, String relatedTitle, ImageView imageView) {
                // A related product opens as a new ProductPage with the usual extras and no shared
                // transition.
                Intent intent = new Intent(ProductPage.this, ProductPage.class);
                intent.putExtra("uniqueId", relatedId);
                intent.putExtra("productTitle", relatedTitle);
                startActivity(intent);
            }
        }, new ProductHorizontalAdapter.OnAddClickInterface() {
            @Override
            public void onAddClickListener(String productId) {
            }
        }, true, "productPage"));
        // Added last, so the related list sits at the bottom of the scrolling layout, under its
        // title.
        scrollLayout.addView(relatedRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showImages() {
        // The gallery is as high as the normal image size asks for at the screen width.
        RelativeLayout productContainer = (RelativeLayout) findViewById(R.id.product_container);
        if (normalBounds.x > 0) {
            ViewGroup.LayoutParams params = productContainer.getLayoutParams();
            // Height = screen width * y / x. Example: a 1080 px screen with a normal size of 800 x
            // 600 gives 1080 * 600 / 800 = 810 px.
            params.height = Math.round((float) GC.getScreenWidth(this) * normalBounds.y / normalBounds.x);
            productContainer.setLayoutParams(params);
        }

        // The pages are reversed for a right-to-left language and the pager starts on the last
        // one, which is the first image, as the sliders on the home page do.
        ArrayList<String> pagerImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            pagerImages.add(images.get(GC.getRealPosition(this, i, images.size())));
        }
        if (pagerImages.size() > 0) {
            PagerImageAdapter pagerImageAdapter = new PagerImageAdapter(ProductPage.this, pagerImages, imagesUrl, productTitle, 1, normalBounds, ProductPage.this);
            // InfinitePagerAdapter wraps the image adapter, so the pager's positions come from the
            // wrapper.
            pager.setAdapter(new InfinitePagerAdapter(pagerImageAdapter));
            pager.setCurrentItem(GC.getRealPosition(this, 0, pagerImages.size()));
        }
        // The indicator is shown only when there is more than one image to page through.
        if (pagerImages.size() > 1) {
            findViewById(R.id.indicatorBoxMarginer).setVisibility(View.VISIBLE);
            ((CircleIndicator) findViewById(R.id.indicator)).setViewPager(pager);
        }

        if (shareImageTransition) {
            final ImageView transitionImage = (ImageView) findViewById(R.id.transition_thumb_image);
            if (images.size() > 0) {
                // The transition image loads images.get(0), the first image before any reversal,
                // sized for the device width. Success and failure both end the transition, so the
                // page never stays postponed on a bad image.
                Glide.with(ProductPage.this).load(GC.makeImageUrlByDeviceWidth(this, imagesUrl + images.get(0), 1, normalBounds.x))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                endTransition(transitionImage);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                endTransition(transitionImage);
                                return false;
                            }
                        }).into(transitionImage);
            } else {
                // With no images the postponed transition is released at once.
                endTransition(transitionImage);
            }
        }
    }

    /**
     * Starts the waiting enter transition, then fades the still image out to uncover the pager.
     */
    private void endTransition(final ImageView transitionImage) {
        // The transition is released first. After a 600 ms delay the still image fades to
        // transparent over the pager.
        startPostponedEnterTransition();
        transitionImage.animate().alpha(0f).setStartDelay(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Gone at the end so the faded image no longer sits over the pager.
                transitionImage.setVisibility(View.GONE);
            }
        });
    }

    private void showVariants() {
        // A product without variants keeps its own price and gets no variant list.
        if (variantsList.size() == 0) return;
        // The list marks its first row as selected until another is picked; the price shown is
        // the selected variant's.
        selectedVariant = variantsList.get(0);
        // For a product that is not in stock, the status text stays and no variant price is shown.
        if (productStatus == 1) showPrice(selectedVariant.getPrice(), 1);

        RecyclerView modelRv = new RecyclerView(ProductPage.this);
        modelRv.setLayoutManager(new LinearLayoutManager(ProductPage.this, LinearLayoutManager.HORIZONTAL, false));
        modelRv.setAdapter(new ProductModelAdapter(variantsList, ProductPage.this, new ProductModelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VariantItem item) {
                // The picked variant is the one addToBasket moves to the front for BasketDialog.
                selectedVariant = item;
                if (productStatus == 1) showPrice(item.getPrice(), 1);
            }
        }));
        LinearLayout detailsBox = (LinearLayout) findViewById(R.id.details_box);
        // The variant list is added to details_box below what the layout already holds there.
        detailsBox.addView(modelRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showDescription() {
        // With no text, neither the WebView nor the text view is made visible.
        if (text.isEmpty()) return;
        boolean htmlInWebview = GC.getAppBoolConfig(ProductPage.this, "config", "article_html_in_webview");
        if (htmlInWebview) {
            // Image heights are dropped so that images keep their ratio at the WebView width.
            Pattern pattern = Pattern.compile("<img(.*?)height=\"(.*?)\"");
            Matcher mc = pattern.matcher(text);
            // Example: <img src="a.png" height="300" width="400"> becomes <img src="a.png"
            // width="400">, because group 1 keeps everything between "<img" and "height".
            String modifiedHtml = mc.replaceAll("<img$1");

            WebView webView = (WebView) findViewById(R.id.web_html_text);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Site links open as in-app pages; other links go through GC.gotoWebAddress.
                    if (url.startsWith(getString(R.string.site_address)) && !url.startsWith(((AppStarter) getApplicationContext()).siteStaticFolder)) {
                        // The page info comes back in getPageInfoFinished, which opens the
                        // matching page.
                        new GetPageInfo(ProductPage.this).execute(new String[]{url, ""});
                    } else {
                        GC.gotoWebAddress(url, ProductPage.this);
                    }
                    // Returning true for every link means the WebView never navigates by itself.
                    return true;
                }
            });
            // The asset folder is the base URL, so relative paths in the wrapped HTML resolve
            // against the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", GC.makeHtml(modifiedHtml, ProductPage.this).toString(),
                    "text/html", "utf-8", null);
        } else {
            TypefacedTextView htmlText = (TypefacedTextView) findViewById(R.id.html_text);
            htmlText.setVisibility(View.VISIBLE);
            htmlText.setTextViewHTML(text);
        }
    }

    class LoadProduct extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... param) {
            // The id is added to the address as the "id" parameter before the address goes through
            // GC.makeFullAddress.
            String fullUrl = GC.makeFullAddress(GC.addParameterToAddress(param[0], "id", param[1], ProductPage.this), "", ProductPage.this.getApplicationContext());
            GC.monitorLog(fullUrl);
            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonObject = webRequest.makeWebServiceCall(ProductPage.this.getApplicationContext(), fullUrl, "GET");
            // A null result means the request itself failed; errorCode stays -1.
            if (jsonObject == null) return false;
            // A body with both "error_code" and "error" is a server error; otherwise it is the
            // product.
            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ex) {
                try {
                    // These fields are written on the background thread and read by showProduct
                    // only after onPostExecute. uniqueId is replaced by the id the server returns.
                    uniqueId = jsonObject.getString("id");
                    productTitle = jsonObject.getString("title");
                    subtitle = jsonObject.getString("subtitle");
                    price = jsonObject.getString("price");
                    oldPrice = jsonObject.getString("old_price");
                    productStatus = jsonObject.getInt("product_status");
                    text = jsonObject.getString("text");
                    thumb = jsonObject.getString("thumb");
                    unit = jsonObject.getString("unit");
                    // min_order is clamped to at least 1, e.g. 0 becomes 1.
                    minOrder = Math.max(1, jsonObject.getInt("min_order"));
                    maxOrder = jsonObject.getInt("max_order");
                    quantity = jsonObject.getInt("quantity");
                    shareLink = jsonObject.getString("share");
                    // optBoolean lets the reply of product_url, which can lack "wished", still
                    // parse; the value then defaults to false.
                    wished = jsonObject.optBoolean("wished", false);

                    JSONObject normal = jsonObject.getJSONObject("dimension").getJSONObject("normal");
                    normalBounds = new Point(normal.getInt("x"), normal.getInt("y"));
                    ((AppStarter) getApplication()).normalImage[0] = normalBounds.x;
                    ((AppStarter) getApplication()).normalImage[1] = normalBounds.y;
                    if (normalBounds.x > 0) {
                        ((AppStarter) getApplication()).normalImage[2] = (float) normalBounds.y / normalBounds.x;
                    }

                    imagesUrl = jsonObject.getString("image_url");
                    JSONArray imagesArray = jsonObject.getJSONArray("images");
                    for (int i = 0; i < imagesArray.length(); i++) {
                        // Image names are kept as given. Other methods prefix them with imagesUrl
                        // when they load an image.
                        images.add(imagesArray.getString(i));
                    }

                    // "variants" must be present, although it may be empty. Its absence throws,
                    // which fails the whole load.
                    JSONArray variantsArray = jsonObject.getJSONArray("variants");
                    for (int i = 0; i < variantsArray.length(); i++) {
                        JSONObject variantObject = variantsArray.getJSONObject(i);
                        VariantItem variant = new VariantItem();
                        variant.setUniqueId(variantObject.getString("id"));
                        variant.setTitle(variantObject.getString("title"));
                        variant.setPrice(variantObject.getString("price"));
                        variant.setStatus(variantObject.getBoolean("status"));
                        variantsList.add(variant);
                    }

                    // Each group of the attribute table is a sticky header; its rows carry the
                    // group's index as their header id.
                    JSONArray detailsArray = jsonObject.getJSONArray("details");
                    for (int i = 0; i < detailsArray.length(); i++) {
                        JSONObject groupObject = detailsArray.getJSONObject(i);
                        StickyDetailsHeader header = new StickyDetailsHeader();
                        header.setLabel(groupObject.getString("title"));
                        attributeHeaders.add(header);
                        JSONArray groupItems = groupObject.getJSONArray("items");
                        for (int j = 0; j < groupItems.length(); j++) {
                            JSONObject attributeObject = groupItems.getJSONObject(j);
                            StickyDetailsItem attribute = new StickyDetailsItem();
                            // A row's header id is its group's index as text, so every row of the
                            // second group carries "1".
                            attribute.setHeaderId(String.valueOf(i));
                            attribute.setLabel(attributeObject.getString("title"));
                            attribute.setType(attributeObject.getString("type"));
                            String value = attributeObject.getString("value");
                            // A yes/no value is shown as the tick strings the adapter colours.
                            if (attribute.getType().equalsIgnoreCase("yesno")) {
                                // An empty result from GC.convertToBoolean gives no_tick; any
                                // other result gives yes_tick.
                                value = getString(GC.convertToBoolean(value).isEmpty() ? R.string.no_tick : R.string.yes_tick);
                            }
                            attribute.setValue(value);
                            attributeItems.add(attribute);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A failure part-way leaves some fields and lists already filled.
                    // onPostExecute then leaves the page for NoInternet, so that partial data is
                    // never shown.
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if (success) {
                showProduct();
            } else {
                // The postponed transition is released before leaving, so the closing screen does
                // not stay waiting for it.
                if (shareImageTransition) startPostponedEnterTransition();
                // NoInternet shows the server's message when there is one, and its retry opens
                // this product again from pageId and pageTitle.
                Intent noInternetIntent = new Intent(ProductPage.this, NoInternet.class);
                noInternetIntent.putExtra("whichActivity", "ProductPage");
                noInternetIntent.putExtra("errorCode", errorCode);
                if (errorCode != -1) {
                    noInternetIntent.putExtra("errorMessage", errorString);
                }
                // These are the intent's values, or the server's values if parsing got that far.
                // NoInternet copies pageId and pageTitle back when it retries.
                noInternetIntent.putExtra("pageId", uniqueId);
                noInternetIntent.putExtra("pageTitle", productTitle);
                startActivity(noInternetIntent);
                // This page closes, so NoInternet replaces it rather than sitting on top of an
                // empty page.
                finish();
            }
        }
    }
}
