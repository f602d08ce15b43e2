package com.brareza.aec297;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brareza.aec297.customclasses.GC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Reading articles, their comments and votes, and the shop's HTML pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticlesJobsTest {

    /**
     * The application context, used here only to read site_address and to build intents.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // With frames paused, the UI advances only as AppRun.waitFor idles the main looper and
        // moves the clock.
        ShadowChoreographer.setPaused(true);
        // Called before every test, so a server stopped by an earlier test is running again.
        AppRun.server();
    }

    /** The row of list that shows text. */
    static View row(RecyclerView list, String text) {
        // Fails with the text as message when nothing shown under the list carries it.
        View v = AppRun.findText(list, text);
        assertNotNull(text, v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * Covers the whole window, toolbar included, not just one list.
     */
    private static String texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    /** The app started from a link to the shop's site, as a browser hands it over. */
    private <T extends Activity> T openLink(String path, Class<T> expected) {
        // The path is appended to site_address, e.g. "article/203"; IntroActivity routes the link,
        // and next fails if it starts any class other than expected.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.site_address) + path));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        return AppRun.next(intro, expected);
    }

    private Comment commentsOfArticle(String path, String shown) {
        Article article = openLink(path, Article.class);
        // cv_cmb turning visible is taken as the sign that the article has loaded and its comment
        // button can be used.
        AppRun.waitFor("the article", () -> article.findViewById(R.id.cv_cmb).getVisibility() == View.VISIBLE);
        article.findViewById(R.id.comment_button).performClick();
        Comment comments = AppRun.next(article, Comment.class);
        // Waits until the comment list shows the given text, so callers can find its row right
        // away.
        AppRun.waitFor("the comments", () -> AppRun.texts(comments.findViewById(R.id.commentRecycler)).contains(shown));
        return comments;
    }

    @Test
    public void theHomePagesArticlesOpenAnArticleWithItsRelatedArticles() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainActivity main = AppRun.next(intro, MainActivity.class);
        AppRun.waitFor("the home page's articles", () -> AppRun.findText(main.getWindow().getDecorView(), "Articles") != null);
        // The "Articles" header's own parent holds the full_list button that opens the whole list.
        View header = AppRun.findText(main.getWindow().getDecorView(), "Articles");
        ((View) header.getParent()).findViewById(R.id.full_list).performClick();

        Articles articles = AppRun.next(main, Articles.class);
        RecyclerView list = articles.findViewById(R.id.article_rv);
        AppRun.waitFor("the articles", () -> AppRun.texts(list).contains("Fast charging explained"));
        // Once one title has arrived, the other from the same load is checked without waiting.
        assertTrue(AppRun.texts(list).contains("New phones this month"));

        row(list, "How to choose a laptop").performClick();
        Article article = AppRun.next(articles, Article.class);
        // The related-articles heading appears last, so waiting for it means the whole article is
        // shown.
        AppRun.waitFor("the related articles", () -> texts(article).contains(article.getString(R.string.related_articles)));
        String shown = texts(article);
        assertTrue(shown, shown.contains("Start with the screen size and the weight."));
        assertTrue(shown, shown.contains("Battery care"));
        // the related articles are the category's others
        assertFalse(shown, shown.contains("New phones this month"));
        // Without the webview config the article body goes to html_text and the WebView stays
        // hidden.
        assertEquals(View.GONE, article.findViewById(R.id.web_html_text).getVisibility());
    }

    @Test
    public void anArticleClosedWhileItLoadsStaysClosed() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.site_address) + "article/203"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        // Built from the intent IntroActivity started rather than through next, so the controller
        // is kept for closeWhileLoading, which destroys it, waits two seconds and checks that no
        // late reply starts a screen.
        AppRun.closeWhileLoading(Robolectric.buildActivity(Article.class, AppRun.started(intro)).setup());
    }

    @Test
    public void aLinkToABlogCategoryListsItsArticlesAPageAtATime() {
        Articles articles = openLink("page/42", Articles.class);
        RecyclerView list = articles.findViewById(R.id.article_rv);
        // The first load of the category must hold exactly one page of items; a title from another
        // category must not be among them.
        int perPage = articles.getResources().getInteger(R.integer.number_item_page);
        AppRun.waitFor("the category's articles", () -> AppRun.texts(list).contains("How to choose a laptop"));
        assertEquals(perPage, list.getAdapter().getItemCount());
        assertFalse(AppRun.texts(list).contains("New phones this month"));

        // Scrolling far past the end triggers loading of the next page; the second scroll reaches
        // the last page, where "Storing old devices" is listed.
        list.scrollBy(0, 100_000);
        AppRun.waitFor("the next page", () -> list.getAdapter().getItemCount() > perPage);
        list.scrollBy(0, 100_000);
        AppRun.waitFor("the list's end", () -> AppRun.texts(list).contains("Storing old devices"));
    }

    @Test
    public void articlesThatCannotLoadOpenNoInternet() {
        // With the server down every request fails; the finally block starts it again for the
        // tests that follow.
        ShopServer.stop();
        try {
            // as the side menu's Activity item opens it
            Articles articles = Robolectric.buildActivity(Articles.class).setup().get();
            NoInternet error = AppRun.next(articles, NoInternet.class);
            // NoInternet is told which screen failed so its retry can rebuild it, and the failed
            // Articles screen finishes itself.
            assertEquals("Articles", error.getIntent().getStringExtra("whichActivity"));
            assertTrue(articles.isFinishing());
        } finally {
            AppRun.server();
        }
    }

    @Test
    public void aLinkInAnArticleOpensTheHtmlPageItNames() {
        Article article = openLink("article/204", Article.class);
        TextView html = article.findViewById(R.id.html_text);
        AppRun.waitFor("the article's text", () -> html.getText().toString().contains("terms of sale"));
        Spanned text = (Spanned) html.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one link span is expected in the text; calling its onClick directly stands in
        // for a tap on it.
        assertEquals(1, links.length);
        links[0].onClick(html);

        HtmlPagesShow page = AppRun.next(article, HtmlPagesShow.class);
        AppRun.waitFor("the page", () -> texts(page).contains("Orders are sent within two working days after payment."));
        assertTrue(texts(page), texts(page).contains("Terms of sale"));
    }

    @Test
    public void withItsConfigTheArticleIsShownInAWebViewWhoseSiteLinksOpenInTheApp() {
        // Keeps what setConfig returns so the finally block can hand it back after the test.
        Object before = AppRun.server().shop.setConfig("article_html_in_webview", true);
        try {
            Article article = openLink("article/203", Article.class);
            WebView web = article.findViewById(R.id.web_html_text);
            AppRun.waitFor("the article", () -> web.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, article.findViewById(R.id.html_text).getVisibility());
            String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains("Start with the screen size and the weight."));

            // Robolectric's WebView runs no page: the tap on a link reaches the app as the WebView hands it on
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, article.getString(R.string.site_address) + "page/72"));
            HtmlPagesShow privacy = AppRun.next(article, HtmlPagesShow.class);
            AppRun.waitFor("the privacy page", () -> texts(privacy).contains("We keep your address and mobile number"));
        } finally {
            // Restores the earlier config so the other tests see article bodies in html_text
            // again.
            AppRun.server().shop.setConfig("article_html_in_webview", before);
        }
    }

    @Test
    public void aSignedInReadersCommentIsListedOnceTheShopAcceptsIt() {
        // The main screen returned here is not used; only the sign-in it leaves behind matters for
        // the article opened next.
        AppRun.signIn("ali", "secret123");
        Comment comments = commentsOfArticle("article/203", "Useful guide.");
        comments.findViewById(R.id.fab).performClick();
        // Peeking leaves the intent queued for next() while keeping the request intent that
        // receiveResult needs below.
        Intent toForm = shadowOf(comments).peekNextStartedActivityForResult().intent;
        SaveComment form = AppRun.next(comments, SaveComment.class);
        // signed in: no name or email asked
        assertEquals(View.GONE, form.findViewById(R.id.name_value).getVisibility());

        form.findViewById(R.id.btnSaveComment).performClick();
        // With the fields empty the form shows a toast and stays open instead of sending.
        assertEquals(form.getString(R.string.please_fill_empty_filed), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The nanoTime suffix keeps the message unique on a server that already holds comments
        // from earlier runs, so the wait cannot match an old one.
        String message = "Weight matters most " + System.nanoTime();
        ((EditText) form.findViewById(R.id.comment_title_value)).setText("Weight");
        ((EditText) form.findViewById(R.id.comment_value)).setText(message);
        form.findViewById(R.id.btnSaveComment).performClick();
        assertTrue(form.isFinishing());
        // Hands the form's result back to the comments screen as Android would, which makes it
        // list the new comment.
        shadowOf(comments).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        RecyclerView list = comments.findViewById(R.id.commentRecycler);
        AppRun.waitFor("the new comment", () -> AppRun.texts(list).contains(message));
        assertEquals(comments.getString(R.string.comment_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestsVoteAsksForSignInAndAReadersSecondVoteIsRefused() {
        Comment asGuest = commentsOfArticle("article/203", "Useful guide.");
        row(asGuest.findViewById(R.id.commentRecycler), "Useful guide.").findViewById(R.id.btnLike).performClick();
        // A guest's like opens the sign-in screen instead of counting a vote.
        assertEquals(LoginActivity.class.getName(), shadowOf(asGuest).getNextStartedActivity().getComponent().getClassName());

        AppRun.signIn("ali", "secret123");
        Comment comments = commentsOfArticle("article/203", "Useful guide.");
        View hamids = row(comments.findViewById(R.id.commentRecycler), "Useful guide.");
        TextView like = hamids.findViewById(R.id.btnLike), dislike = hamids.findViewById(R.id.btnDisLike);
        String likes = like.getText().toString(), dislikes = dislike.getText().toString();
        // The expected label is the current count plus one, passed through GC.toPersianNumber as
        // the button shows it; a count of 3 is expected to become 4 in that form.
        String more = GC.toPersianNumber(String.valueOf(Integer.parseInt(likes) + 1));
        like.performClick();
        AppRun.waitFor("the new like count", () -> like.getText().toString().equals(more));

        // After the like, a dislike on the same comment is a second vote, which the shop refuses
        // with a toast and no count change.
        dislike.performClick();
        AppRun.waitFor("the refusal", () -> "You have already voted for this comment.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(dislikes, dislike.getText().toString());
    }

    @Test
    public void aCommentsRepliesOpenBelowIt() {
        ProductPage product = openLink("product/101", ProductPage.class);
        product.findViewById(R.id.comment_button).performClick();
        Comment comments = AppRun.next(product, Comment.class);
        RecyclerView list = comments.findViewById(R.id.commentRecycler);
        AppRun.waitFor("the comments", () -> AppRun.texts(list).contains("Good phone for the price."));
        View replies = row(list, "Good phone for the price.").findViewById(R.id.childs_layout);
        // childs_layout shown means the comment has replies that can be opened.
        assertEquals(View.VISIBLE, replies.getVisibility());

        replies.performClick();
        AppRun.waitFor("the reply", () -> AppRun.texts(list).contains("Thank you!"));
        // right below its comment, which no longer offers to open it
        assertEquals(list.getChildAdapterPosition(row(list, "Good phone for the price.")) + 1, list.getChildAdapterPosition(row(list, "Thank you!")));
        // The comment's row is looked up again because the list may have rebound its views after
        // the reply was inserted.
        assertEquals(View.GONE, row(list, "Good phone for the price.").findViewById(R.id.childs_layout).getVisibility());
    }

    @Test
    public void theSideMenusPagesOpenInHtmlPagesShow() {
        MainActivity main = AppRun.profileTab();
        // "About us" is an item in the profile tab's menu; tap climbs to its clickable parent.
        AppRun.tap(main.getWindow().getDecorView(), "About us");

        HtmlPagesShow page = AppRun.next(main, HtmlPagesShow.class);
        AppRun.waitFor("the page", () -> texts(page).contains("Demo Shop sells phones, laptops and accessories."));
    }

    @Test
    public void aPageTheShopDoesNotHaveOpensNoInternetToTryAgain() {
        // as a menu item with a page id opens it
        Intent intent = new Intent(context, HtmlPagesShow.class);
        // These extras match what a menu item with a page id sends; the shop has no page 999, so
        // loading it fails.
        intent.putExtra("whichHtmlPage", "HtmlPage");
        intent.putExtra("pageTitle", "Gone");
        intent.putExtra("pageId", "999");
        HtmlPagesShow page = Robolectric.buildActivity(HtmlPagesShow.class, intent).setup().get();
        NoInternet error = AppRun.next(page, NoInternet.class);
        // NoInternet keeps the page id and kind so its retry can ask for the same page again.
        assertEquals("HtmlPage", error.getIntent().getStringExtra("whichActivity"));
        assertEquals("999", error.getIntent().getStringExtra("pageId"));

        error.findViewById(R.id.btnAgainTry).performClick();
        // Retrying starts HtmlPagesShow once more with the same page kind and title, to fail again
        // or show the page.
        HtmlPagesShow again = AppRun.next(error, HtmlPagesShow.class);
        assertEquals("HtmlPage", again.getIntent().getStringExtra("whichHtmlPage"));
        assertEquals("Gone", again.getIntent().getStringExtra("pageTitle"));
    }
}
