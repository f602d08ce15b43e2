/*
 * Shows one article. onCreate reads the id, title and backToHome flag from the launching intent
 * and starts LoadArticle. LoadArticle fetches the article JSON off the main thread and, on
 * success, fills the title, the date-and-views line, the header image and the body, then starts
 * LoadRelatedArticle to append related articles below. The body HTML goes into either a WebView or
 * a TypefacedTextView, depending on an app config flag. Site links tapped in the WebView are
 * resolved through GetPageInfo, whose result comes back to getPageInfoFinished. Both tasks are
 * cancelled in onDestroy.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.ArticleItem;
import com.brareza.aec297.items.PageInfoItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article extends AppCompatActivity implements GetPageInfo.GetInfo {

    CircularProgressView progressView;
    /**
     * uniqueId identifies the article on the server: it is appended as &id= to the content
     * address, passed as is to the related-articles request, and handed to the comment screen.
     */
    String uniqueId, title;
    /**
     * When true, the back button opens IntroActivity before finishing, so the user lands on the
     * home screen instead of returning to whatever launched this one.
     */
    boolean backToHome = false;
    TypefacedTextView appBarTitle;
    /**
     * Both tasks are kept so onDestroy can cancel them; loadRelatedArticle stays null until the
     * article itself has loaded successfully.
     */
    LoadArticle articlesClass;
    LoadRelatedArticle loadRelatedArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The app bar shows the inflated appbar_title view instead of the default title, which is
        // why the default title is switched off.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        Intent gottenIntent = getIntent();
        backToHome = gottenIntent.getBooleanExtra("backToHome", false);
        uniqueId = gottenIntent.getStringExtra("uniqueId");
        title = gottenIntent.getStringExtra("title");
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        appBarTitle = (TypefacedTextView)mCustomView.findViewById(R.id.title);
        // The title from the intent is shown at once and is replaced by the server's title once
        // the article arrives.
        appBarTitle.setText(title);
        actionBar.setCustomView(mCustomView);
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(Article.this, R.color.secondary));
        String articleJsonUrl = getString(R.string.content_page);
        articlesClass = new LoadArticle();
        // The two parameters are concatenated in doInBackground to form the request address, i.e.
        // the content_page string followed by &id= and the article id.
        articlesClass.execute(new String[]{articleJsonUrl, "&id="+ uniqueId});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A task still loading when the screen closes must not fill its views or start image loads.
        articlesClass.cancel(true);
        // The null check is needed because the related task is only created after a successful
        // article load.
        if (loadRelatedArticle != null) loadRelatedArticle.cancel(true);
    }

    @Override
    public void getPageInfoFinished(PageInfoItem item) {
        // Called by GetPageInfo after a site link tapped in the WebView has been resolved; moving
        // to the matching screen is left to GC.gotoPageByInfo.
        GC.gotoPageByInfo(Article.this, item);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the back and comment buttons do nothing.
     */
    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                if (backToHome) {
                    startActivity(new Intent(Article.this, IntroActivity.class));
                }
                finish();
                break;
            case R.id.comment_button:
                // The comment screen receives this article's id and title so the comments shown
                // belong to it.
                Intent commentIntent = new Intent(Article.this, Comment.class);
                commentIntent.putExtra("uniqueId", uniqueId);
                commentIntent.putExtra("itemTitle", title);
                commentIntent.putExtra("module", "2101");
                startActivity(commentIntent);
                break;
        }
    }

    /**
     * Loads a single article: doInBackground parses the response into articleItem, imageUrl and
     * the image aspect ratio, and onPostExecute fills the views.
     */
    class LoadArticle extends AsyncTask<String, String, Boolean> {

        /**
         * errorCode stays -1 unless the server sent an error_code field; onPostExecute shows a
         * toast only when it has changed, so network and parse failures only log.
         */
        private int errorCode = -1;
        private String errorString = "";
        private int normalArticlesImageDimenstionX= 0, normalArticlesImageDimenstionY = 0;
        /**
         * Height-to-width ratio of the server's normal image size; it stays 1 (square) when the
         * dimension block is missing or x is not positive.
         */
        private float normalArticlesImageDependency = 1;
        private String imageUrl;
        ArticleItem articleItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... param) {
            String fullUrl = GC.makeFullAddress(param[0] + param[1], "", Article.this.getApplicationContext());
            GC.monitorLog(fullUrl);
            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonObject = webRequest.makeWebServiceCall(Article.this.getApplicationContext(), fullUrl, "GET");
            // A null response means the call itself failed; errorCode is left at -1 so no toast
            // follows.
            if (jsonObject == null) return false;
            // A response carrying error_code and error is a server-side error, and reading both
            // marks the task as failed. A normal response lacks these keys, so getInt throws and
            // the catch branch parses the article instead.
            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ex) {
                try {
                    // The dimensions are read at most once per task, and any missing key is
                    // swallowed so the article still loads with a ratio of 1. For example, x=800
                    // and y=450 give 450/800 = 0.5625.
                    if (normalArticlesImageDimenstionX == 0) {
                        JSONObject dimensionsJsonObject = jsonObject.getJSONObject("dimension").getJSONObject("normal");
                        normalArticlesImageDimenstionX = dimensionsJsonObject.getInt("x");
                        normalArticlesImageDimenstionY = dimensionsJsonObject.getInt("y");
                        if (normalArticlesImageDimenstionX > 0) {
                            normalArticlesImageDependency = (float)  normalArticlesImageDimenstionY / (float) normalArticlesImageDimenstionX;
                        } else {
                            normalArticlesImageDependency = 1;
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    JSONArray itemsJsonArray = jsonObject.getJSONArray("items");
                    // Only the first entry of items is used. Every key read below is required: a
                    // missing one throws JSONException and the whole load fails.
                    JSONObject itemObject = itemsJsonArray.getJSONObject(0);
                    articleItem = new ArticleItem();
                    articleItem.setId(itemObject.getString("id"));
                    articleItem.setTitle(itemObject.getString("title"));
                    articleItem.setThumb(itemObject.getString("thumb"));
                    articleItem.setDate(itemObject.getString("date"));
                    articleItem.setSubTitle(itemObject.getString("subtitle"));
                    articleItem.setPageText(itemObject.getString("text"));
                    articleItem.setImage(itemObject.getString("image"));
                    articleItem.setHit(itemObject.getString("hit"));
                    articleItem.setComments(itemObject.getInt("comments"));
                    // Base address for article images; the normal-size file is looked up under its
                    // normal/ subfolder.
                    imageUrl = itemObject.getString("image_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The spinner is hidden whether the load succeeded or not.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            Article.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        appBarTitle.setText(articleItem.getTitle());
                        // Related articles are requested only after the article succeeds, so their
                        // rows are appended beneath filled content.
                        loadRelatedArticle = new LoadRelatedArticle();
                        loadRelatedArticle.execute(new String[] {getString(R.string.content_page_related), uniqueId});
                        ((TypefacedTextView)findViewById(R.id.article_title)).setText(articleItem.getTitle());
                        TypefacedTextView info = (TypefacedTextView) findViewById(R.id.info);
                        // The date is formatted by GC.numberToDate and the hit count converted by
                        // GC.toPersianNumber, then both are joined with the view label.
                        info.setText(GC.numberToDate(articleItem.getDate(), Article.this, 1) +
                                "  , " + GC.toPersianNumber(articleItem.getHit()) + Article.this.getString(R.string.view));
                        info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calender, 0);
                        info.setCompoundDrawablePadding(3);
                        // cv_cmb stays hidden until an article has been shown.
                        findViewById(R.id.cv_cmb).setVisibility(View.VISIBLE);

                        final ImageView img = (ImageView) findViewById(R.id.image);
                        // An empty image name skips the request and leaves the image view as laid
                        // out.
                        if (!articleItem.getImage().isEmpty()) {
                            Glide.with(Article.this).load(imageUrl + "normal/" + articleItem.getImage()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's default failure handling.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                                    // The height follows the view's current width times the ratio;
                                    // for example, width 1080 with ratio 0.5625 gives
                                    // Math.round(607.5) = 608 px. Returning false still lets Glide
                                    // put the drawable into img.
                                    ivParams.height = Math.round((float)img.getWidth() * normalArticlesImageDependency);
                                    img.setLayoutParams(ivParams);
                                    return false;
                                }

                            }).into(img);
                        }

                        // This config flag decides whether the body is rendered in the WebView or
                        // in the custom text view.
                        boolean htmlInWebview =  GC.getAppBoolConfig(Article.this, "config", "article_html_in_webview");
                        if (htmlInWebview) {
                            String newImageHeigth = articleItem.getPageText();

                            // Removes height attributes from img tags so images are not held at
                            // the server's fixed height; for example, <img src="a.jpg"
                            // height="200" width="300"> becomes <img src="a.jpg"  width="300">.
                            Pattern pattern = Pattern.compile("<img(.*?)height=\"(.*?)\"");
                            Matcher mc = pattern.matcher(newImageHeigth);
                            String modifiedHtml = mc.replaceAll("<img$1");

                            WebView webView = (WebView) findViewById(R.id.web_html_text);
                            webView.setVisibility(View.VISIBLE);
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    GC.monitorLog("WebView Url: " + url);
                                    if (url.startsWith(getString(R.string.site_address)) && !url.startsWith(((AppStarter)getApplicationContext()).siteStaticFolder)) {
                                        GetPageInfo getPageInfo = new GetPageInfo(Article.this);
                                        getPageInfo.execute(new String[]{url, ""});
                                    } else {
                                        GC.gotoWebAddress(url, Article.this);
                                    }
                                    return true;
                                }
                            });
                            // With the asset base URL, relative references in the page built by
                            // GC.makeHtml resolve to files in the app's assets folder.
                            webView.loadDataWithBaseURL("file:///android_asset/", GC.makeHtml(modifiedHtml, Article.this).toString()
                                    , "text/html", "utf-8", null);
                        } else {
                            TypefacedTextView htmlText = (TypefacedTextView) findViewById(R.id.html_text);
                            htmlText.setVisibility(View.VISIBLE);
                            // Without the WebView, the HTML is rendered by
                            // TypefacedTextView.setTextViewHTML.
                            htmlText.setTextViewHTML(articleItem.getPageText());
                        }
                    } else {
                        GC.monitorLog("Has Error!!!");
                        // Only errors reported by the server are shown to the user.
                        if (errorCode != -1) {
                            GC.makeToast(Article.this.getApplicationContext(), errorString);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the related-articles list for uniqueId and appends a heading plus one inflated row
     * per item to dynamicLayout; tapping a row opens another Article screen.
     */
    class LoadRelatedArticle extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        private int thumbArticlesImageDimenstionX= 0, thumbArticlesImageDimenstionY = 0;
        private float thumbArticlesImageDependency = 1;
        ArrayList<ArticleItem> relatedItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.startAnimation();
        }

        @Override
        protected Boolean doInBackground(String... param) {
            String fullUrl = GC.makeFullAddress(param[0] + param[1], "", Article.this.getApplicationContext());
            GC.monitorLog(fullUrl);
            WebRequest1 webRequest = new WebRequest1();
            JSONObject jsonObject = webRequest.makeWebServiceCall(Article.this.getApplicationContext(), fullUrl, "GET");
            if (jsonObject == null) return false;
            // Same error convention as LoadArticle: error_code present means failure, and its
            // absence means a normal list follows.
            try {
                errorCode = jsonObject.getInt("error_code");
                errorString = jsonObject.getString("error");
                return false;
            } catch (Exception ex) {
                try {
                    if (thumbArticlesImageDimenstionX == 0) {
                        JSONObject dimensionsJsonObject = jsonObject.getJSONObject("dimension").getJSONObject("normal");
                        thumbArticlesImageDimenstionX = dimensionsJsonObject.getInt("x");
                        thumbArticlesImageDimenstionY = dimensionsJsonObject.getInt("y");
                        if (thumbArticlesImageDimenstionX > 0) {
                            thumbArticlesImageDependency = (float)  thumbArticlesImageDimenstionY / (float) thumbArticlesImageDimenstionX;
                        } else {
                            thumbArticlesImageDependency = 1;
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    JSONArray itemsJsonArray = jsonObject.getJSONArray("items");
                    relatedItems = new ArrayList<>();
                    // Each entry needs id, title, thumb, date and hit, so one bad entry fails the
                    // whole list. An empty items array still succeeds and produces only the
                    // heading.
                    for (int i = 0; i < itemsJsonArray.length(); i++) {
                        JSONObject itemObject = itemsJsonArray.getJSONObject(i);
                        ArticleItem item = new ArticleItem();
                        item.setId(itemObject.getString("id"));
                        item.setTitle(itemObject.getString("title"));
                        item.setThumb(itemObject.getString("thumb"));
                        item.setDate(itemObject.getString("date"));
                        item.setHit(itemObject.getString("hit"));
                        relatedItems.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            Article.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (success) {
                        // The heading is built in code rather than inflated, and is added before
                        // the rows so it sits above them.
                        LinearLayout dynamicLayout  = (LinearLayout) findViewById(R.id.dynamicLayout);
                        TypefacedTextView relatedArticles = new TypefacedTextView(Article.this);
                        relatedArticles.setText(getString(R.string.related_articles));
                        relatedArticles.setPadding(0, GC.dpToPx(15), 0, 0);
                        relatedArticles.setTextColor(GC.getColorWrapper(Article.this, R.color.appTextColor));
                        relatedArticles.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        dynamicLayout.addView(relatedArticles);
                        LayoutInflater inflater = LayoutInflater.from(Article.this);
                        for (int idx = 0; idx < relatedItems.size(); idx++) {
                            final ArticleItem relatedItem = relatedItems.get(idx);
                            View articleItemView = inflater.inflate(R.layout.articles_items, null);
                            dynamicLayout.addView(articleItemView);
                            final ImageView img = (ImageView) articleItemView.findViewById(R.id.thumb_image);
                            final ImageView placeHolder = (ImageView) articleItemView.findViewById(R.id.place_holder);
                            // Here the thumb is used as a full address, unlike the main image,
                            // which is built from imageUrl. The placeholder is hidden only when
                            // the thumbnail arrives; after a failure or with an empty thumb it
                            // stays visible.
                            if (!relatedItem.getThumb().isEmpty()) {
                                Glide.with(Article.this)
                                        .load(relatedItem.getThumb())
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }
                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                placeHolder.setVisibility(View.GONE);
                                                return false;
                                            }
                                        }).into(img);
                            }
                            TypefacedTextView title = (TypefacedTextView) articleItemView.findViewById(R.id.title);
                            // Titles get a fixed three lines, and the subtitle view is hidden
                            // because related items are parsed without a subtitle.
                            title.setLines(3);
                            title.setText(relatedItem.getTitle());
                            TypefacedTextView date = (TypefacedTextView) articleItemView.findViewById(R.id.date);
                            date.setText(GC.numberToDate(relatedItem.getDate(), Article.this, 1));
                            date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calender, 0);
                            date.setCompoundDrawablePadding(3);
                            TypefacedTextView subTitle = (TypefacedTextView) articleItemView.findViewById(R.id.subtitle);
                            subTitle.setVisibility(View.GONE);
                            articleItemView.setPadding(0, GC.dpToPx(5), 0, 0);
                            articleItemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens a fresh Article for the tapped item without
                                    // backToHome, so that screen's back button returns here.
                                    Intent articlesIntent = new Intent(Article.this, Article.class);
                                    articlesIntent.putExtra("uniqueId", relatedItem.getId());
                                    articlesIntent.putExtra("title", relatedItem.getTitle());
                                    startActivity(articlesIntent);
                                }
                            });
                        }
                    } else {
                        if (errorCode != -1) {
                            GC.makeToast(getApplicationContext(), errorString);
                        }
                    }
                }
            });
        }
    }
}
