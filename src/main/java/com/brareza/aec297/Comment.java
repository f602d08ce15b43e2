/*
 * Shows a paged list of comments fetched as JSON and lets the user add a new one. onCreate reads
 * the item from the intent, builds commentsUrl and calls loadFirstPage. The scroll listener then
 * asks GetComments for later pages, and it starts no page while loadingMore is set.
 * lastScrollingPage records the highest page asked for and is lowered again when a page fails.
 * After NewComment posts successfully, the list is cleared and reloaded from page one, so the new
 * comment appears in the order the server returns rather than being inserted locally.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.CommentAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.CommentItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the comments of one item (uniqueId, in module) page by page. The fab opens SaveComment for
 * a result; the returned text is posted to comment_save_url here and the list is loaded again.
 */
public class Comment extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to tell a SaveComment result apart from any other
     * result.
     */
    private final int REQ_CODE_SAVE_COMMENT = 1;

    /**
     * Identity of the item whose comments are shown. All three values are forwarded to
     * SaveComment, and uniqueId and moduleCode also go into commentsUrl. getStringExtra replaces
     * the "" defaults, and it can leave null when an extra is missing.
     */
    String uniqueId = "", itemTitle = "", moduleCode = "";
    /**
     * Query for page one. Later pages append "&page=N" to this same string.
     */
    String commentsUrl;
    CircularProgressView progressView;
    RecyclerView commentRecycler;
    LinearLayoutManager linearLayoutManager;
    CommentAdapter commentAdapter;
    ArrayList<CommentItem> commentItems;
    TypefacedTextView noComment;
    /**
     * True while a page request is running or about to start, so scroll events do not start a
     * second request.
     */
    boolean loadingMore = false;
    /**
     * Highest page already requested. Page one counts from the start, so the first load triggered
     * by scrolling asks for page 2 or later.
     */
    int lastScrollingPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        ((TextView) appBarView.findViewById(R.id.title)).setText(getString(R.string.user_comments));
        actionBar.setCustomView(appBarView);

        Intent gotIntent = getIntent();
        // These extras are read once and then reused for the URL, the header text and the
        // SaveComment intent.
        uniqueId = gotIntent.getStringExtra("uniqueId");
        itemTitle = gotIntent.getStringExtra("itemTitle");
        moduleCode = gotIntent.getStringExtra("module");
        ((TypefacedTextView) findViewById(R.id.productName)).setText(itemTitle);
        noComment = (TypefacedTextView) findViewById(R.id.noComment);

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(Comment.this, R.color.secondary));
        commentItems = new ArrayList<>();
        commentRecycler = (RecyclerView) findViewById(R.id.commentRecycler);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentRecycler.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(commentItems, this);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can bring the end of the list into view.
                if (dy > 0) {
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItem = linearLayoutManager.getChildCount();
                    // Loads more only when the list is longer than the screen, its last item is
                    // visible, and no request is running. Example: with 10 items, the first
                    // visible at position 4 and 6 children on screen, 4 + 6 == 10 triggers a load.
                    if (!loadingMore && (visibleItem < totalItemCount) && (firstVisibleItem + visibleItem == totalItemCount)) {
                        // The flag is claimed before the page number is worked out, so further
                        // scroll events do nothing in the meantime.
                        loadingMore = true;
                        // number_item_page is the page size that the division below assumes.
                        int numberPerPage = getResources().getInteger(R.integer.number_item_page);
                        // e.g. 20 loaded with 10 a page asks for page 3; a short last page gives
                        // a page already asked for, and nothing more is loaded.
                        int newScrollingPage = (totalItemCount + numberPerPage) / numberPerPage;
                        if (newScrollingPage > lastScrollingPage) {
                            lastScrollingPage = newScrollingPage;
                            // The counter is raised before the request is sent. GetComments lowers
                            // it again if the page fails.
                            new GetComments().execute(commentsUrl + "&page=" + newScrollingPage);
                        }
                    }
                }
            }
        });

        // Uses the same parent value, 0, that NewComment posts.
        commentsUrl = getString(R.string.comment_url) + "?entry_id=" + uniqueId + "&module=" + moduleCode + "&parent=0";
        loadFirstPage();
    }

    /**
     * Empties the list and fetches page one; it runs at start and after a comment is saved. The
     * old items are cleared, and the adapter is told, before the request, so the reloaded page is
     * not appended after them. The page counter returns to 1 so that scroll paging starts over.
     */
    private void loadFirstPage() {
        commentItems.clear();
        commentAdapter.notifyDataSetChanged();
        lastScrollingPage = 1;
        // Blocks scroll paging until page one arrives. GetComments.onPostExecute clears the flag
        // whatever the result.
        loadingMore = true;
        // The empty-list text is hidden here and is shown again only if the reload finishes with
        // no items.
        noComment.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.startAnimation();
        new GetComments().execute(commentsUrl);
    }

    /**
     * Dispatches on the id of the clicked view. Ids other than these two are ignored.
     */
    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.fab:
                Intent saveCommentIntent = new Intent(Comment.this, SaveComment.class);
                saveCommentIntent.putExtra("uniqueId", uniqueId);
                saveCommentIntent.putExtra("itemTitle", itemTitle);
                saveCommentIntent.putExtra("module", moduleCode);
                // The typed comment comes back through onActivityResult under
                // REQ_CODE_SAVE_COMMENT.
                startActivityForResult(saveCommentIntent, REQ_CODE_SAVE_COMMENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SaveComment (without noBackPage) returns the text; a cancelled form sends nothing.
        if (requestCode == REQ_CODE_SAVE_COMMENT && resultCode == RESULT_OK && data != null) {
            // The spinner is shown here and NewComment.onPostExecute hides it.
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            // Parameters are passed in the order URL, message, subject, module, which is the order
            // NewComment.doInBackground reads as params[0] to params[3].
            new NewComment().execute(getString(R.string.comment_save_url), data.getStringExtra("commentMessage"),
                    data.getStringExtra("subjectMessage"), data.getStringExtra("module"));
        }
    }

    /**
     * Loads one page of comments from the URL in params[0] and appends it to the list.
     */
    class GetComments extends AsyncTask<String, Void, Boolean> {

        /**
         * -1 means no server error was read. onPostExecute then shows the generic loading message
         * instead of errorString.
         */
        private int errorCode = -1;
        private String errorString = "";
        /**
         * Items parsed for this page. They reach commentItems only in onPostExecute, on the UI
         * thread, and only when the whole page parsed.
         */
        ArrayList<CommentItem> pageItems = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... params) {
            String address = GC.makeFullAddress(params[0], "", getApplicationContext());
            GC.monitorLog(address);
            JSONObject jObj = new WebRequest1().makeWebServiceCall(getApplicationContext(), address, "GET");
            // A null reply means the request itself failed. errorCode stays -1, so the generic
            // message is shown.
            if (jObj == null)
                return false;
            try {
                // A body that has both error_code and error is a server error. If either key is
                // missing, getInt or getString throws, and the catch reads the body as a page of
                // items instead.
                try {
                    errorCode = jObj.getInt("error_code");
                    errorString = jObj.getString("error");
                    return false;
                } catch (Exception e) {
                    // A missing items array throws JSONException, which the outer catch turns into
                    // a failed page.
                    JSONArray items = jObj.getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject c = items.getJSONObject(i);
                        // Every field is read with getString, so a single missing key fails the
                        // whole page and none of its items are added. The last two arguments are
                        // the same fixed values for every comment loaded here.
                        pageItems.add(new CommentItem(
                                c.getString("id"),
                                c.getString("parent"),
                                c.getString("entry_id"),
                                c.getString("author"),
                                GC.numberToDate(c.getString("date"), getApplicationContext(), 0),
                                c.getString("message"),
                                c.getString("like"),
                                c.getString("deslike"),
                                c.getString("childs"),
                                "0",
                                true));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The spinner is stopped for every page, even though it is shown only for page one and
            // for a new comment.
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            if (result) {
                // Pages are appended, so the list grows in the order the pages were requested.
                commentItems.addAll(pageItems);
                commentAdapter.notifyDataSetChanged();
                // After a success the list is empty only when page one had no items, so that is
                // the only case where the no-comment text appears.
                if (commentItems.isEmpty())
                    noComment.setVisibility(View.VISIBLE);
            } else {
                // Rolls back the page counter so that scrolling to the end asks for it again.
                if (lastScrollingPage > 1)
                    lastScrollingPage--;
                // A server error shows the server's own text. Any other failure shows
                // error_in_loading.
                if (errorCode != -1)
                    GC.makeToast(Comment.this, errorString);
                else
                    GC.makeToast(Comment.this, getString(R.string.error_in_loading));
            }
            // Cleared on success and on failure alike, so a later scroll can request a page again.
            loadingMore = false;
        }
    }

    /**
     * Posts a top-level comment; params are the URL, message, subject and module. Guests send the
     * name and email that SaveComment saved to the preferences.
     */
    class NewComment extends AsyncTask<String, Void, Boolean> {

        /**
         * -1 means no server error was read. onPostExecute then reports internet_fail instead of
         * errorString.
         */
        private int errorCode = -1;
        private String errorString = "";

        @Override
        protected Boolean doInBackground(String... params) {
            // entry_id comes from this screen. The module comes from params[3], which is the value
            // returned by SaveComment rather than moduleCode.
            HashMap<String, String> dataToSend = new HashMap<String, String>();
            dataToSend.put("entry_id", uniqueId);
            dataToSend.put("parent", "0");
            dataToSend.put("module", params[3]);
            dataToSend.put("subject", params[2]);
            dataToSend.put("message", params[1]);
            // Signed-in users send no author or email. Guests send the values saved in the
            // preferences, and an empty value is left out rather than sent blank.
            if (!((AppStarter) getApplicationContext()).signIn) {
                String commentUser = GC.getStringPreference(Comment.this, "signInUser");
                if (!commentUser.isEmpty())
                    dataToSend.put("author", commentUser);
                String commentEmail = GC.getStringPreference(Comment.this, "signInEmail");
                if (!commentEmail.isEmpty())
                    dataToSend.put("email", commentEmail);
            }
            String address = GC.makeFullAddress(params[0], "", getApplicationContext());
            GC.monitorLog(address);
            JSONObject response = new WebRequest1().makeWebServiceCall(getApplicationContext(), address, "POST", dataToSend);
            if (response == null)
                return false;
            // Uses the same error-or-data test as GetComments. A server error falls through to
            // false. Otherwise success needs an integer comment_id, and its value is not used.
            try {
                try {
                    errorCode = response.getInt("error_code");
                    errorString = response.getString("error");
                } catch (Exception e) {
                    // A missing or non-integer comment_id throws JSONException, which the outer
                    // catch turns into false.
                    response.getInt("comment_id");
                    return true;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Reached after a server error or a reply that could not be parsed.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            progressView.stopAnimation();
            progressView.setVisibility(View.GONE);
            // On success the whole list is reloaded from page one so the new comment is shown.
            if (success) {
                GC.makeToast(getApplicationContext(), getString(R.string.comment_saved));
                loadFirstPage();
            } else if (errorCode != -1) {
                GC.makeToast(getApplicationContext(), errorString);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }
        }
    }
}
