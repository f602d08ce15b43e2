/*
 * Shows a paged, vertically scrolling list of articles, optionally narrowed by a pageId extra.
 * onCreate loads the first batch through LoadArticlesClass, and a scroll listener requests the
 * next page once the last item becomes visible. Every batch comes back through GetArticlesList,
 * which appends items to the list the adapter shares. loadingMore and lastScrollingPage together
 * keep one request in flight and stop a page from being requested twice. A failed first load
 * without a server message redirects to the NoInternet screen.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.ArticlesAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.LoadArticlesClass;
import com.brareza.aec297.customviews.ScrollingLinearLayoutManager;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.ArticleItem;

import java.util.ArrayList;
import java.util.HashMap;

public class Articles extends AppCompatActivity implements LoadArticlesClass.GetArticles  {

    CircularProgressView progressView;
    RecyclerView articlesRV;
    ArticlesAdapter articleAdapter;
    ArrayList<ArticleItem> articleItems;
    ScrollingLinearLayoutManager linearLayoutManagaer;
    /**
     * loadingMore blocks further page requests until GetArticlesList runs; firstLoadingProducts
     * stays true until the first successful batch and decides how a failure is reported.
     */
    boolean loadingMore = false, firstLoadingProducts = true;
    /**
     * Highest page requested so far; the initial load, made without a page parameter, counts as
     * page 1.
     */
    int lastScrollingPage = 1;
    String articlesJsonUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articles);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        Intent gotIntent = getIntent();
        String title = gotIntent.getStringExtra("title");
        String pageId = gotIntent.getStringExtra("pageId");
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        if (title != null) {
            ((TextView)mCustomView.findViewById(R.id.title)).setText(title);
        } else {
            ((TextView)mCustomView.findViewById(R.id.title)).setText(getString(R.string.articles));
        }
        actionBar.setCustomView(mCustomView);
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(Articles.this, R.color.secondary));
        // articleItems is the same list the adapter displays, so GetArticlesList only has to add
        // to it and notify.
        articleItems = new ArrayList<>();
        articlesRV = (RecyclerView) findViewById(R.id.article_rv);
        linearLayoutManagaer = new ScrollingLinearLayoutManager(this, RecyclerView.VERTICAL, false, 1250);
        articlesRV.setLayoutManager(linearLayoutManagaer);
        articleAdapter = new ArticlesAdapter(articleItems, this, "vertical",  "wide");
        articlesRV.setAdapter(articleAdapter);
        progressView.startAnimation();
        articlesJsonUrl = getString(R.string.contents_page);
        // pageId narrows the list through the page_id parameter, and the resulting address is
        // reused for every later page.
        if (pageId != null) {
            articlesJsonUrl = GC.addParameterToAddress(articlesJsonUrl, "page_id", pageId, this);
        }
        LoadArticlesClass articlesClass = new LoadArticlesClass(this, "0", "vertical", null, 0);
        articlesClass.execute(articlesJsonUrl);
        articlesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger loading.
                if(dy > 0) {
                    int totalItemCount = linearLayoutManagaer.getItemCount();
                    int firstVisibleItem = linearLayoutManagaer.findFirstVisibleItemPosition();
                    int visibleItem = linearLayoutManagaer.getChildCount();
                    // This fires when the list is longer than the screen and its last item is
                    // visible.
                    if (!loadingMore && (visibleItem < totalItemCount) && (firstVisibleItem + visibleItem == totalItemCount)) {
                        loadingMore = true;
                        int no_of_items_page = getResources().getInteger(R.integer.number_item_page);
                        // The next page is derived from the item count; for example, 20 items at
                        // 10 per page gives (20+10)/10 = 3. A short last page such as 25 items
                        // also gives 3, which is not above lastScrollingPage, so nothing is
                        // requested.
                        int new_scrolling_page = (totalItemCount + no_of_items_page) / no_of_items_page;
                        if (new_scrolling_page > lastScrollingPage) {
                            lastScrollingPage = new_scrolling_page;
                            callLoadArticles(articlesJsonUrl, new_scrolling_page);
                        }
                    }
                }
            }
        });
    }

    private void callLoadArticles(String articlesJsonUrl, int pageNumber) {
        // The page number is appended as &page=N to the base address.
        String loadMoreArticlesJsonUrl = articlesJsonUrl + "&page=" + pageNumber;
        LoadArticlesClass articlesClass = new LoadArticlesClass(this, "-1", "vertical", null, 0);
        articlesClass.execute(loadMoreArticlesJsonUrl);
    }

    @Override
    public void GetArticlesList(int errorcode, String errorstring, boolean hasError, boolean mCancelled, int totalpage,
                                ArrayList<ArticleItem> JSArticlesItems, HashMap<String, String> extras, int total_item) {
        // Runs after every batch, whether it was the first load or a later page.
        progressView.stopAnimation();
        progressView.setVisibility(View.GONE);
        if (!hasError && !mCancelled) {
            firstLoadingProducts = false;
            for (int i = 0; i < JSArticlesItems.size(); i++) {
                articleItems.add(JSArticlesItems.get(i));
            }
            // nothing_text appears only when the whole list is still empty after a successful
            // response.
            if (articleItems.size() > 0) {
                articleAdapter.notifyItemInserted(articleItems.size() - 1);
                articleAdapter.notifyDataSetChanged();
            } else {
                TypefacedTextView nothingText = (TypefacedTextView) findViewById(R.id.nothing_text);
                nothingText.setVisibility(View.VISIBLE);
            }
        } else {
            // Rolling back the page counter lets the same page be requested again on the next
            // scroll.
            if ( lastScrollingPage > 1 ) {
                lastScrollingPage--;
            }
            // An errorcode of -1 means no server message: a failed first load opens NoInternet,
            // naming this screen, and closes this one, while later failures only show a toast.
            if (errorcode != -1) {
                GC.makeToast(Articles.this, errorstring);
            } else {
                if (firstLoadingProducts) {
                    Intent noInternetIntent = new Intent(Articles.this, NoInternet.class);
                    noInternetIntent.putExtra("whichActivity", "Articles");
                    startActivity(noInternetIntent);
                    finish();
                } else {
                    GC.makeToast(Articles.this, Articles.this.getString(R.string.error_in_loading));
                }
            }
        }
        // Reset on every outcome so later scrolling can request again.
        loadingMore = false;
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }
}
