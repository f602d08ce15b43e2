/*
 * Shows a content page as HTML text, choosing one of three routes in onCreate. A URL on the site
 * address but outside the static folder is first resolved by GetPageInfo. Its getPageInfoFinished
 * callback then either loads the page through GetHtmlPage or passes the URL to GC.gotoWebAddress.
 * A page id alone goes straight to GetHtmlPage, and anything else goes to GC.gotoWebAddress while
 * the screen closes. getPageFinish hides the spinner, then renders the HTML or hands off to
 * NoInternet.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetHtmlPage;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.PageInfoItem;

public class HtmlPagesShow extends AppCompatActivity implements GetPageInfo.GetInfo, GetHtmlPage.GetId {

    TypefacedTextView html;
    CircularProgressView getProgress;

    String whichHtmlPage = "", pageTitle = "", pageUrl = "", pageId = "";
    /**
     * When the launching Intent sets this, the back button starts IntroActivity before finishing.
     */
    boolean backToHome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_pages);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        Intent getInt = getIntent();
        backToHome = getInt.getBooleanExtra("backToHome", false);
        whichHtmlPage = getInt.getStringExtra("whichHtmlPage");
        pageTitle = getInt.getStringExtra("pageTitle");
        pageUrl = getInt.getStringExtra("pageUrl");
        pageId = getInt.getStringExtra("pageId");

        setAppBarTitle(pageTitle);

        //region progress
        getProgress = (CircularProgressView) findViewById(R.id.get_progress);
        getProgress.setVisibility(View.VISIBLE);
        getProgress.startAnimation();
        //endregion

        //region html text view
        html = (TypefacedTextView) findViewById(R.id.html);
        //endregion

        if (pageUrl != null && pageUrl.startsWith(getString(R.string.site_address)) && !pageUrl.startsWith(((AppStarter) getApplicationContext()).siteStaticFolder)) {
            // Only site URLs outside siteStaticFolder are resolved here; a null pageUrl skips this
            // branch.
            new GetPageInfo(this).execute(pageUrl, "");
            return;
        }
        if (pageId != null)
        {
            // Reached when the URL test fails and a page id was supplied. The request URL joins
            // siteApiUrl and html_pages, with pageId passed as the second argument.
            new GetHtmlPage(this, getApplicationContext()).execute(getString(R.string.siteApiUrl) + getString(R.string.html_pages), pageId);
            return;
        }
        // The fallback when neither route applies, including a null pageUrl with no pageId; the
        // screen closes right after.
        GC.gotoWebAddress(pageUrl, this);
        finish();
    }

    @Override
    public void getPageInfoFinished(PageInfoItem pageInfo) {
        // The HTML is fetched only when the resolved info has a non-empty id and a type equal to
        // "page", ignoring case. Any other result sends the original pageUrl, not the resolved
        // one, to GC.gotoWebAddress.
        if (!pageInfo.getPageId().isEmpty() && pageInfo.getPageType() != null && pageInfo.getPageType().equalsIgnoreCase("page"))
        {
            new GetHtmlPage(this, getApplicationContext()).execute(getString(R.string.siteApiUrl) + getString(R.string.html_pages), pageInfo.getPageId());
        }
        else
        {
            GC.gotoWebAddress(pageUrl, this);
            finish();
        }
    }

    @Override
    public void getPageFinish(String pageTitle, String html, String pageAddress) {
        // The spinner is stopped on both outcomes, before the null check.
        getProgress.stopAnimation();
        getProgress.setVisibility(View.GONE);
        if (html != null) {
            this.html.setTextViewHTML(html);
            // The fetched title replaces the bar title only when the Intent supplied none, so a
            // caller-given title wins.
            if (this.pageTitle == null || this.pageTitle.isEmpty())
                setAppBarTitle(pageTitle);
        }
        else {
            gotoInternetError();
        }
    }

    //region Navigation
    public void manageClicks(View v) {

        switch (v.getId()) {
            case R.id.back_button: {
                if (backToHome)
                    startActivity(new Intent(HtmlPagesShow.this, IntroActivity.class));
                finish();

            }
            break;
        }

    }
    //endregion

    private void gotoInternetError() {
        Intent noInternetIntent = new Intent(HtmlPagesShow.this, NoInternet.class);
        // NoInternet receives this page's routing data: whichHtmlPage under the key whichActivity,
        // the title, and pageUrl and pageId only when they are non-null.
        noInternetIntent.putExtra("whichActivity", this.whichHtmlPage);
        noInternetIntent.putExtra("pageTitle", this.pageTitle);
        if (pageUrl != null)
            noInternetIntent.putExtra("pageUrl", pageUrl);
        if (pageId != null)
            noInternetIntent.putExtra("pageId", pageId);
        startActivity(noInternetIntent);
        finish();
    }
    private void setAppBarTitle(String title) {
        ActionBar actionbar = getSupportActionBar();
        // Each call inflates a fresh appbar_title view and replaces the previous custom view, so
        // the title can change after a page loads.
        View v = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        TextView subtitleTxt = (TextView)v.findViewById(R.id.title);
        subtitleTxt.setText(title);
        actionbar.setCustomView(v);
    }
}
