/*
 * Provides a search screen with a text field, voice input, a row of past searches read from shared
 * preferences and, when the live_search config is on, live product, page and brand results. Typing
 * feeds a TextWatcher that waits one second and then starts a LiveSearch AsyncTask. The task
 * parses the server reply into its own lists, and those are copied into the three adapter-backed
 * lists on the UI thread. mSearchTask holds the newest task so that each new edit or submit can
 * cancel it. Submitting with the keyboard's search action records the text with newRecentSearch
 * and opens CategoryProducts with the encoded query. onCreateView must have run before
 * showSoftKeyboard or any search callback, since they rely on fragmentView and the fields set
 * there.
 */
package com.brareza.aec297.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.CategoryProducts;
import com.brareza.aec297.MainActivity;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.SearchActivity;
import com.brareza.aec297.adapters.HistorySearchAdapter;
import com.brareza.aec297.adapters.LivePageSearchAdapter;
import com.brareza.aec297.adapters.LiveSearchProductsAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.SearchResultItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both keyboard interfaces so a host can show or hide the keyboard for the search
 * field; showSoftKeyboard uses fragmentView, so it only works after onCreateView has returned.
 */
public class SearchFragment extends Fragment implements ShowSoftKeyboard, HideSoftKeyboard {

    /**
     * Request code passed to startActivityForResult in promptSpeechInput and matched in
     * onActivityResult to pick out the speech recognizer's reply.
     */
    final private int REQ_CODE_SPEECH_INPUT = 100;
    EditText searchEdtTxt;
    View fragmentView;
    ListView productsListView;
    LiveSearchProductsAdapter productsAdapter;
    LivePageSearchAdapter livePageSearchAdapter,liveBrandSearchAdapter;
    /**
     * Backing lists shared with the three live-search adapters; they are created once per view and
     * afterwards only cleared and refilled in place, so the adapters keep the same objects and
     * notifyDataSetChanged is enough to refresh them.
     */
    List<SearchResultItem> searchProductsList,searchPagesList,searchBrandsList;
    /**
     * Newest LiveSearch task, or null when none is pending; text changes and searchPerform cancel
     * it before starting over, and the task clears it when it finishes unless a newer task has
     * replaced it.
     */
    LiveSearch mSearchTask = null;
    /**
     * First visible list position from the previous scroll callback, compared with the current one
     * to tell the scroll direction.
     */
    int mLastFirstVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search,container, false);

        // All views, lists and listeners are set up on every view creation, including after
        // state restoration.
        {
            // Outside SearchActivity with the navigation bar enabled, the search field gets a 15dp
            // right margin and the back button is left as the layout sets it; in every other case
            // the back button is shown and closes the host activity.
            if ((getActivity().getClass() != SearchActivity.class) && (GC.getAppStringConfig(getActivity(),"config","enable_navigation_bar").equalsIgnoreCase("1"))) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((EditText)view.findViewById(R.id.search_in_site)).getLayoutParams();
                layoutParams.setMargins(0,0, GC.dpToPx(15),0);
            }
            else{
                ImageView backButton = (ImageView)view.findViewById(R.id.back_button);
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }

            ImageView voiceButton = (ImageView)view.findViewById(R.id.voice_button);
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptSpeechInput();
                }
            });
            searchEdtTxt = (EditText) view.findViewById(R.id.search_in_site);
            searchEdtTxt.setTypeface(((AppStarter)getActivity().getApplicationContext()).getFontNormal());

            searchProductsList = new ArrayList<>();
            searchPagesList = new ArrayList<>();
            searchBrandsList = new ArrayList<>();

            // Only the keyboard's search action submits; returning false lets the editor still
            // apply its default handling of the action.
            searchEdtTxt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchPerform();
                    }
                    return false;
                }
            });


            //for site search
            if (GC.getAppBoolConfig(getContext(),"config","live_search")){
                // Everything in this block is wired only when live_search is on; otherwise
                // productsAdapter and the two page adapters stay null and no text watcher is
                // attached, so no live search ever runs.
                productsListView = (ListView)view.findViewById(R.id.live_products_list);

                // This if has no braces, so it guards only the scroll listener call; the listener
                // casts the host to MainActivity, and it is attached only when the host is exactly
                // MainActivity with the navigation bar enabled.
                if ((getActivity().getClass() == MainActivity.class) && (GC.getAppStringConfig(getContext(),"config","enable_navigation_bar").equalsIgnoreCase("1")))
                productsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                        // Scrolling down hides the bottom navigation and scrolling up shows it,
                        // e.g. first visible 3 then 5 hides, 5 then 2 shows; bnStatus is checked
                        // so the show or hide call runs only when the state actually changes.
                        if ( firstVisibleItem > mLastFirstVisibleItem ) {
                           //scrolled down - hide
                            if (((MainActivity)getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = false;
                                ((MainActivity) getActivity()).hideBottomNavigation();
                            }
                        }
                        else if ( firstVisibleItem < mLastFirstVisibleItem ) {
                            //scrolled up - show
                            if (!((MainActivity)getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = true;
                                ((MainActivity) getActivity()).showBottomNavigation();
                            }
                        }
                        // Recorded after every callback, including when the position is unchanged,
                        // so the next call compares against the latest position.
                        mLastFirstVisibleItem=firstVisibleItem;
                    }
                });
                productsAdapter = new LiveSearchProductsAdapter(getContext(),R.layout.live_search_products_item,searchProductsList);
                productsListView.setAdapter(productsAdapter);

                productsListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //open the product page of the clicked result
                        searchProductsList.get(position);
                        // Opens the product page with the clicked result's id and title; outside
                        // MainActivity the search host is finished, so going back from the product
                        // skips the search screen.
                        Intent singleproduct = new Intent(getContext(),ProductPage.class);
                        singleproduct.putExtra("uniqueId",searchProductsList.get(position).getUniqueId());
                        singleproduct.putExtra("productTitle",searchProductsList.get(position).getTitle());
                        startActivity(singleproduct);
                        if (!(getActivity() instanceof  MainActivity)) {
                            getActivity().finish();
                        }
                    }
                });

                view.findViewById(R.id.live_result_layout).setVisibility(View.VISIBLE);
                RecyclerView livePageSearchRecyclerView = (RecyclerView)view.findViewById(R.id.live_pages_rv);
                livePageSearchRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                // Page chips hand their title and url straight to GC.showCategoryPage with an
                // empty last argument.
                livePageSearchAdapter = new LivePageSearchAdapter(searchPagesList,getContext(),new LivePageSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, String url) {
                        GC.showCategoryPage(getContext(),url,title,"");
                    }
                },"page");
                livePageSearchRecyclerView.setAdapter(livePageSearchAdapter);

                RecyclerView liveBrandSearchRecyclerView = (RecyclerView)view.findViewById(R.id.live_brands_rv);
                liveBrandSearchRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                liveBrandSearchAdapter = new LivePageSearchAdapter(searchBrandsList,getContext(),new LivePageSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, String url) {
                        // Brand chips open CategoryProducts filtered by brand: the second value
                        // the adapter passes is stored as brand_id, and the page title is the
                        // brand_products_list string followed by the brand title.
                        Intent categoryProductsPage = new Intent(getContext(),CategoryProducts.class);
                        HashMap<String, String> categoryItemSetting = new HashMap<String, String>();
                        categoryItemSetting.put("brand_id",url);
                        categoryProductsPage.putExtra("itemSetting",categoryItemSetting);
                        categoryProductsPage.putExtra("pageTitle",getString(R.string.brand_products_list)+" "+title);
                        startActivity(categoryProductsPage);
                    }
                },"brand");
                liveBrandSearchRecyclerView.setAdapter(liveBrandSearchAdapter);

                // Debounces typing: each edit cancels the running task and any pending timer, then
                // schedules a new search one second later, so only the text present after a
                // one-second pause is searched.
                searchEdtTxt.addTextChangedListener(new TextWatcher() {

                    private Timer timer=new Timer();
                    private final long DELAY = 1000; // milliseconds

                    @Override
                    public void afterTextChanged(final Editable s) {
                        if (mSearchTask!=null){
                            mSearchTask.cancel(true);
                        }
                        // A cancelled Timer cannot take new tasks, so a fresh Timer is created
                        // after cancelling the old one, which drops any search still waiting to
                        // fire.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {

                                        // Runs on the Timer's background thread and reads the
                                        // field's current text rather than the Editable passed in,
                                        // so the search uses whatever was typed last; if encoding
                                        // throws, the raw text is kept.
                                        String text = searchEdtTxt.getText().toString();
                                        try {
                                            text = URLEncoder.encode(text, "utf-8");
                                        }catch (Exception e){
                                        }

                                        if (mSearchTask!=null){
                                            mSearchTask.cancel(true);
                                        }
                                        // The task is created here but executed on the UI thread
                                        // below; mSearchTask is set first so a later edit can
                                        // cancel it even before it starts.
                                        final LiveSearch searchTask = new LiveSearch();
                                        mSearchTask = searchTask;

                                        // Skipped when the fragment is no longer attached, since
                                        // there is then no activity to post the UI work to.
                                        if (getActivity()!=null) {
                                            final String searchKey = text;
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // An empty field clears all three result lists
                                                    // instead of querying the server, so deleting the
                                                    // text empties the live results.
                                                    if (searchKey.isEmpty()){
                                                        searchProductsList.clear();
                                                        searchBrandsList.clear();
                                                        searchPagesList.clear();
                                                        livePageSearchAdapter.notifyDataSetChanged();
                                                        liveBrandSearchAdapter.notifyDataSetChanged();
                                                        productsAdapter.notifyDataSetChanged();
                                                    }else {
                                                        searchTask.execute(searchKey);
                                                    }
                                                }
                                            });
                                        }

                                    }
                                },
                                DELAY
                        );

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                });
            }


            //Read recently search and show them
            List<String> recentSearchList;
            // Index 0 holds the recent_search label, so the row is shown only when size is above
            // 1, that is when at least one stored search exists.
            recentSearchList = new ArrayList<>();
            recentSearchList.add(getString(R.string.recent_search));
            SharedPreferences sharedPref = getActivity().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
            String recentSearch =  sharedPref.getString("recently_search_texts", "");
            if (!recentSearch.isEmpty()) {
                // Stored searches are one comma-separated string that newRecentSearch writes with
                // a trailing comma; split drops the trailing empty piece, so "c,a,b," yields three
                // entries.
                String[] recentSearchArray = recentSearch.split(",");
                for (int i =0;i < recentSearchArray.length;i++) {
                    recentSearchList.add(recentSearchArray[i]);
                }
            }
            if (recentSearchList.size()>1){
                RecyclerView mRecyclerView = (RecyclerView)view.findViewById(R.id.history_search_rv);
                mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                HistorySearchAdapter mAdapter = new HistorySearchAdapter(recentSearchList,getContext(),new HistorySearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String value) {
                        // Putting a history entry into the field fires the text watcher when live
                        // search is on, so a live search starts; the cursor is then moved to the
                        // end of the text.
                        searchEdtTxt.setText(value);
                        searchEdtTxt.setSelection(searchEdtTxt.getText().length());
                    }
                });
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(mAdapter);
            }
        }

        // Kept so that showSoftKeyboard and LiveSearch can find views after creation.
        fragmentView = view;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GC.monitorLog("onActivityCreated");
        // Show the keyboard as soon as the search page is ready.
        showSoftKeyboard();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSoftKeyboard() {
        GC.monitorLog("Show Soft Keyboard");
        // Focus is requested on the search field here, and the helper requests it again before
        // showing the keyboard.
        EditText searchEditText = (EditText)fragmentView.findViewById(R.id.search_in_site);
        searchEditText.requestFocus();
        showSoftKeyboard(searchEditText);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is shown only when the view actually takes focus; SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the window token of whatever view currently has focus; when no view has
        // focus, nothing is hidden.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        GC.monitorLog("Hide Soft Keyboard");
    }

    /**
     * Inserts a title-only header item at index 0, so the brand list has one more entry than the
     * results, and a size above 1 means at least one brand.
     */
    private void addBrandStaticTitle(){
        SearchResultItem staticItem = new SearchResultItem();
        staticItem.setTitle(getString(R.string.brands));
        searchBrandsList.add(0,staticItem);

    }
    /**
     * Orders pages by title with String.compareTo, which is case-sensitive and compares character
     * codes; it is called before the page header is added so the header stays first.
     */
    private void sortLivePages(){
        Collections.sort(searchPagesList,new Comparator<SearchResultItem>() {
            @Override
            public int compare(SearchResultItem item, SearchResultItem item2) {
                return item.getTitle().compareTo(item2.getTitle());
            }
        });
    }
    private void addPageStaticTitle(){
        SearchResultItem staticItem = new SearchResultItem();
        staticItem.setTitle(getString(R.string.pages));
        searchPagesList.add(0,staticItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled or failed recognition is ignored; otherwise the first result, the
                // recognizer's top match, fills the field and triggers the text watcher just as
                // typing would.
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchEdtTxt.setText(result.get(0));
                    showSoftKeyboard();
                }
                break;
            }

        }
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // EXTRA_LANGUAGE is put twice under the same key, so the later "fa" value replaces "en-US"
        // and is the one sent.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // On a device with no activity that handles speech recognition, ActivityNotFoundException
        // is thrown and turned into a short toast.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches live results for one encoded query off the UI thread and parses them into the task's
     * own three lists, which onPostExecute then publishes; a task cancelled through mSearchTask
     * gets onCancelled instead of onPostExecute, so its results are never shown.
     */
    class LiveSearch extends AsyncTask<String, Void, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        private List<SearchResultItem> resultProducts, resultPages, resultBrands;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            // Returns false without making a request when the fragment has been detached.
            if ((getActivity()!=null)&&(getActivity().getApplicationContext()!=null)) {
                String query = params[0];
                // The query arrives already URL-encoded from the text watcher and is appended as
                // the q parameter before GC.makeFullAddress completes the address.
                String address = getActivity().getApplicationContext().getResources().getString(R.string.search_url) + "?q=" + query;
                address = GC.makeFullAddress(address, "", getActivity().getApplicationContext());
                GC.monitorLog(address);
                WebRequest1 webreq = new WebRequest1();
                JSONObject response = webreq.makeWebServiceCall(getActivity().getApplicationContext(),address, "GET");
                // A null response from the web request counts as a failed search.
                if (response == null) {
                    return false;
                }
                try {
                    // An error reply is recognised by having both an error string and an int
                    // error_code; for a normal reply getString throws and the catch branch parses
                    // the results instead, and a reply with error but no int error_code also falls
                    // through to parsing.
                    try {
                        errorString = response.getString("error");
                        errorCode = response.getInt("error_code");
                        return false;
                    }catch (Exception e){
                        // The results are collected here into the task's own lists and copied
                        // into the adapter-backed lists on the UI thread.
                        JSONArray products = response.getJSONArray("products");
                        // A missing products, pages or brands array throws JSONException inside
                        // this catch block; it reaches the outer catch and fails the whole search,
                        // so results are published only when all three arrays parse.
                        resultProducts = new ArrayList<>();
                        for(int i=0;i<products.length();i++){
                            JSONObject jsonObject = products.getJSONObject(i);
                            SearchResultItem productItem = new SearchResultItem();
                            // Each product needs id, title and image; one missing key fails the
                            // whole response.
                            productItem.setUniqueId(jsonObject.getString("id"));
                            productItem.setTitle(jsonObject.getString("title"));
                            productItem.setImage(jsonObject.getString("image"));
                            resultProducts.add(productItem);
                        }

                        JSONArray pages = response.getJSONArray("pages");
                        resultPages = new ArrayList<>();
                        for(int i=0;i<pages.length();i++){
                            JSONObject jsonObject = pages.getJSONObject(i);
                            SearchResultItem pageItem = new SearchResultItem();
                            // Pages carry only an id and a title, with no image.
                            pageItem.setUniqueId(jsonObject.getString("id"));
                            pageItem.setTitle(jsonObject.getString("title"));
                            resultPages.add(pageItem);
                        }

                        JSONArray brands = response.getJSONArray("brands");
                        resultBrands = new ArrayList<>();
                        for(int i=0;i<brands.length();i++){
                            JSONObject jsonObject = brands.getJSONObject(i);
                            SearchResultItem brandItem = new SearchResultItem();
                            brandItem.setUniqueId(jsonObject.getString("id"));
                            brandItem.setTitle(jsonObject.getString("title"));
                            brandItem.setImage(jsonObject.getString("image"));
                            resultBrands.add(brandItem);
                        }
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            // onPostExecute already runs on the UI thread, so runOnUiThread runs the block at
            // once; the activity check keeps a detached fragment from touching views.
            if (getActivity()!=null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the previous results stay on screen.
                        if (success) {
                            // The lists are refilled in place rather than replaced, because the
                            // adapters hold these same list objects.
                            searchProductsList.clear();
                            searchProductsList.addAll(resultProducts);
                            searchPagesList.clear();
                            searchPagesList.addAll(resultPages);
                            searchBrandsList.clear();
                            searchBrandsList.addAll(resultBrands);

                            addBrandStaticTitle();
                            liveBrandSearchAdapter.notifyDataSetChanged();
                            RecyclerView liveBrandSearchRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.live_brands_rv);
                            // A size above 1 means at least one brand besides the header item,
                            // e.g. two brands give size 3 and the row is shown.
                            if (searchBrandsList.size()>1){
                                liveBrandSearchRecyclerView.setVisibility(View.VISIBLE);
                            }else{
                                liveBrandSearchRecyclerView.setVisibility(View.GONE);
                            }

                            // The sort must come before the header is added; otherwise the header
                            // title would be sorted in among the pages.
                            sortLivePages();
                            addPageStaticTitle();

                            livePageSearchAdapter.notifyDataSetChanged();
                            productsAdapter.notifyDataSetChanged();
                            RecyclerView livePageSearchRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.live_pages_rv);

                            // Same header rule as for brands: the page row is hidden when only the
                            // header is present, while the product list's visibility is not
                            // changed here.
                            if (searchPagesList.size()>1){
                                livePageSearchRecyclerView.setVisibility(View.VISIBLE);
                            }else{
                                livePageSearchRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        // Clearing the field lets later text changes and searchPerform know that
                        // no task is in flight; it runs whether or not the search succeeded,
                        // unless a newer task has taken the field.
                        if (mSearchTask == LiveSearch.this) {
                            mSearchTask = null;
                        }
                    }
                });
            }
        }
    }


    /**
     * Saves a search at the front of the stored comma-separated history, keeping at most 19 older
     * entries, so at most 20 are stored; e.g. stored "a,b," with new "c" becomes "c,a,b,".
     */
    public void newRecentSearch(String newRecentSearchText){
        SharedPreferences sharedPref = getContext().getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
        String allRecentSearchTests= sharedPref.getString("recently_search_texts","");
        String newAllRecentSearchTests="";
        boolean updateRecentSearchTestsInDatabase=true;
        if (!allRecentSearchTests.isEmpty()) {
            String[] recentSearchTextsArray = allRecentSearchTests.split(",");
            if (recentSearchTextsArray.length > 0) {
                // keep at most 19 older entries
                for (int m = 0; m < recentSearchTextsArray.length && m != 19; m++) {
                    newAllRecentSearchTests = newAllRecentSearchTests + recentSearchTextsArray[m] + ",";
                    // If the new text matches one of the kept entries, ignoring case, nothing is
                    // written, so a repeated search keeps its old place instead of moving to the
                    // front; an entry beyond the 19th is never checked.
                    if (newRecentSearchText.equalsIgnoreCase(recentSearchTextsArray[m])){
                        updateRecentSearchTestsInDatabase = false;
                    }
                }
            }

        }

        if (updateRecentSearchTestsInDatabase) {
            SharedPreferences.Editor editor = sharedPref.edit();
            // commit writes synchronously; a search text containing a comma is later read back as
            // separate entries.
            editor.putString("recently_search_texts", newRecentSearchText + "," + newAllRecentSearchTests);
            editor.commit();
        }
    }

    /**
     * Submits the typed text: it cancels any live search and records the text in history unless it
     * is empty or GC.isNum accepts it. It then opens CategoryProducts with the trimmed text as the
     * title and the URL-encoded text as the q setting.
     */
    private void searchPerform() {
        if (mSearchTask!=null){
            mSearchTask.cancel(true);
        }

        String searchText = searchEdtTxt.getText().toString().trim().trim();

        if ((!searchText.isEmpty())&&(!GC.isNum(searchText))){
            newRecentSearch(searchText);
        }

        // If encoding throws, the unencoded text is sent as q.
        String urlEncodeSearchText = searchText;
        try {
            urlEncodeSearchText = URLEncoder.encode(searchText, "utf-8");
        }catch (Exception e){
        }

        if ((!searchText.isEmpty())) {
            Intent categoryProductsPage = new Intent(getActivity().getApplicationContext(), CategoryProducts.class);
            categoryProductsPage.putExtra("pageTitle", searchText);
            HashMap<String, String> categoryItemSetting = new HashMap<String, String>();
            categoryItemSetting.put("q", urlEncodeSearchText);
            categoryProductsPage.putExtra("itemSetting", categoryItemSetting);

            // Both branches open the results page; only outside MainActivity is the host also
            // finished, so going back skips the search screen there.
            if (getActivity()instanceof  MainActivity){
                startActivity(categoryProductsPage);
            }else {
                startActivity(categoryProductsPage);
                getActivity().finish();
            }
        }
    }

}
