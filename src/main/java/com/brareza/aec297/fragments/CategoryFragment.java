/*
 * Shows a tree of categories loaded from the local database, either pages or menus, in one of five
 * layouts picked by the "page_list_mode" config string. onCreateView inflates the layout, sets up
 * the toolbar and reads intent extras that decide whether the whole tree is shown or only one
 * parent. It then calls prepareCategoryList at once, or polls every 250 ms until the AppStarter
 * flag for the data source says the data is saved. prepareCategoryList fills the shared static
 * listParentPages and listChildPages through getPagesAndChilds and builds the chosen view: a
 * thumbnail grid, a sidebar with a sticky list, tabs through a ViewPager of TabsFrament pages, an
 * expandable list, or a plain sticky-header list. Item clicks open category or product pages, and
 * when the host is MainActivity with the navigation bar enabled, scroll listeners hide and show
 * its bottom navigation.
 */
package com.brareza.aec297.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.Cart;
import com.brareza.aec297.CategoryProducts;
import com.brareza.aec297.MainActivity;
import com.brareza.aec297.R;
import com.brareza.aec297.SearchActivity;
import com.brareza.aec297.adapters.CategoryTabsAdapter;
import com.brareza.aec297.adapters.ExpandableListAdapter;
import com.brareza.aec297.adapters.ScrollingCategoryAdapter;
import com.brareza.aec297.adapters.StickyAdapter;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.customviews.WrapContentLinearLayoutManager;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Needs a host that is an AppCompatActivity whose application context is an AppStarter, because
 * both are cast without checks throughout.
 */
public class CategoryFragment extends Fragment {
    /**
     * Root view from onCreateView, kept so prepareCategoryList can find its widgets even when it
     * runs later from a polling Runnable.
     */
    View fragmentView;
    /**
     * Spinner shown only while polling for saved data; the Runnables hide it once the list is
     * built.
     */
    CircularProgressView progressView;
    /**
     * Set from AppStarter.appDB in onCreateView; every query method in this class runs after that
     * point.
     */
    private DBHelper localDB = null;
    LayoutInflater inflator;
    /**
     * Taken from the "isFullCategory" intent extra, which defaults to true; false limits the
     * listing to the parent described by the "parent*" extras.
     */
    private boolean isFullCategory;
    /**
     * Built from the intent's "parent*" extras only when isFullCategory is false and null
     * otherwise; prepareCategoryList and getPagesAndChilds branch on whether it is null.
     */
    StickyPageItem limitPageItem;
    /**
     * Both lists are static so that the static getTabItems and getWhichTab, and TabsFrament pages
     * built by the pager, can read them. They are replaced with new lists each time onCreateView
     * runs, so every instance of this fragment shares whatever was loaded
     * last.
     */
    static ArrayList<StickyPageItem> listParentPages, listChildPages;
    /**
     * Numeric id of limitPageItem, or 0 in full mode; tab mode uses it to pick the starting tab.
     * Integer.parseInt throws NumberFormatException if the "parentId" extra is not a whole number.
     */
    int defaultParent = 0;

    /**
     * Makes the redirect in getPagesAndChilds for a parent with no children happen once; the
     * sidebar click handler sets it to true before reloading so the redirect is skipped there.
     */
    public boolean pageNoHaveLevel3Status = false;

    /**
     * This keeps its value across a restore, so a recreated fragment adds its cart and search menu
     * again unless it was turned off.
     */
    public boolean makeCategoryMenu = true;

    /**
     * Used only in mode "4", where it feeds the ViewPager.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    /**
     * Created again each time prepareCategoryList runs in mode "3" and placed before the sticky
     * list in the categories layout.
     */
    RecyclerView category_recycler_view; // scrolling_mode
    /**
     * Both are read in onCreateView; categoriesParentId is the root id whose children become the
     * top-level parents in full mode.
     */
    String categoryListType, categoriesParentId;
    /**
     * First visible row from the previous onScroll call, compared with the new one to tell scroll
     * direction in modes "3" and the default sticky list.
     */
    int mLastFirstVisibleItem = 0;
    /**
     * Vertical scroll offset seen on the previous scroll event in mode "2".
     */
    int togetherScrollPosition = 0;
    /**
     * True after a downward sidebar scroll has hidden the bottom navigation, so each direction
     * acts once until the user reverses.
     */
    boolean sidebarScrollStatus = false;
    boolean showCategorySecondLevel = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This restores the flag written by onSaveInstanceState. The saved value is the one held
        // before recreation.
        if (savedInstanceState != null) {
            // If the key is missing, the default false turns the menu off.
            makeCategoryMenu = savedInstanceState.getBoolean("makeCategoryMenu", false);
        }
    }

    /**
     * Picks the layout from page_list_mode with a case-insensitive match: "1" normal, "2"
     * together, "3" sidebar, "4" tabs, "5" expandable. Any other value falls back to the normal
     * layout. For example, "4" inflates category_list_tabs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        categoryListType = GC.getAppStringConfig(getContext(), "config", "page_list_mode");
        categoriesParentId = GC.getCategoriesParentId(getContext());

        View view;
        if (categoryListType.equalsIgnoreCase("1")) {
            view = inflater.inflate(R.layout.category_list_normal, container, false);
        } else if (categoryListType.equalsIgnoreCase("2")) {
            view = inflater.inflate(R.layout.category_list_together, container, false);
        } else if (categoryListType.equalsIgnoreCase("3")) {
            view = inflater.inflate(R.layout.category_list_sidebar, container, false);
        } else if (categoryListType.equalsIgnoreCase("4")) {
            view = inflater.inflate(R.layout.category_list_tabs, container, false);
        } else if (categoryListType.equalsIgnoreCase("5")) {
            view = inflater.inflate(R.layout.category_list_expandable, container, false);
        } else {
            view = inflater.inflate(R.layout.category_list_normal, container, false);
        }

        // Stored before any setup so deferred preparation can reach the same view.
        fragmentView = view;

        // All toolbar, database and list setup runs on every view creation, including after a
        // restore, and the static lists are rebuilt.
        {
            // Every layout chosen above must contain R.id.toolbar and R.id.progress_view, because
            // both are used without null checks.
            Toolbar toolbar = view.findViewById(R.id.toolbar);

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            // After setSupportActionBar with a toolbar this returns that bar; its own title is
            // hidden so that only the custom view below shows.
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            inflator = LayoutInflater.from(getContext());

            // A MainActivity host with the navigation bar enabled gets the home-style title view.
            // Any other host gets a title taken from the intent.
            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                final View customNav;

                if(GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                    customNav = inflator.inflate(R.layout.bn_homepage_appbar_title, null);
                } else {
                    customNav = inflator.inflate(R.layout.homepage_appbar_title, null);
                }

                // getIdentifier returns 0 when no drawable named toolbar_logo exists. The logo is
                // shown only when logo_mode is "2" and the id was found; otherwise the activity
                // title is shown as text.
                int logoId = getResources().getIdentifier(
                        "toolbar_logo",
                        "drawable",
                        ((AppCompatActivity) getActivity()).getPackageName());

                if ((GC.getAppStringConfig(getContext(), "config", "logo_mode").equalsIgnoreCase("2")) && (logoId != 0)) {
                    ImageView logo = customNav.findViewById(R.id.app_logo);
                    logo.setVisibility(View.VISIBLE);
                    logo.setImageResource(logoId);
                } else {
                    TextView title = customNav.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText(((AppCompatActivity) getActivity()).getTitle());
                }

                actionBar.setCustomView(customNav);
            } else {
                Intent intent = getActivity().getIntent();

                View customNav = inflator.inflate(R.layout.appbar_title, null);

                // The extra is stored into isFullCategory and tested in the same expression. True,
                // which is also the default when the extra is absent, shows the all-products
                // string; false shows the "parentTitle" extra.
                if (isFullCategory = intent.getBooleanExtra("isFullCategory", true)) {
                    TextView title = customNav.findViewById(R.id.title);
                    title.setText(getString(R.string.all_products_list));
                } else {
                    TextView title = customNav.findViewById(R.id.title);
                    title.setText(intent.getStringExtra("parentTitle"));
                }

                actionBar.setCustomView(customNav);
            }

            // Sql Lite Database Connection
            localDB = ((AppStarter) getActivity().getApplicationContext()).appDB;

            // The spinner colour comes from R.color.secondary and is set whether or not the
            // spinner is shown later.
            progressView = view.findViewById(R.id.progress_view);

            progressView.setColor(GC.getColorWrapper(getActivity(), R.color.secondary));

            Intent intent = getActivity().getIntent();

            // Read again here because the MainActivity branch above never sets isFullCategory.
            isFullCategory = intent.getBooleanExtra("isFullCategory", true);

            inflator = LayoutInflater.from(getContext());

            // In limited mode the parent is rebuilt from intent extras alone, with no database
            // lookup. Its page id must parse as an int for defaultParent.
            if (!isFullCategory) {
                limitPageItem = new StickyPageItem();
                limitPageItem.setPageId(intent.getStringExtra("parentId"));
                limitPageItem.setPageImage(intent.getStringExtra("parentImage"));
                limitPageItem.setPageModule(intent.getStringExtra("parentModule"));
                limitPageItem.setPageOrder(intent.getStringExtra("parentOrder"));
                limitPageItem.setPageParent(intent.getStringExtra("parentParent"));
                limitPageItem.setPageTitle(intent.getStringExtra("parentTitle"));
                limitPageItem.setMenuTitle(intent.getStringExtra("parentMenuTitle"));

                defaultParent = Integer.parseInt(limitPageItem.getPageId());
            }

            // Fresh lists on every creation, because getPagesAndChilds appends to listChildPages,
            // and in limited mode to listParentPages. Reusing old lists would duplicate items.
            listParentPages = new ArrayList<>();
            listChildPages = new ArrayList<>();

            // A menuMenuSource of 2 selects the menu tables and their menuSaved flag; any other
            // value selects pages and pagesSaved. When data is already saved the list is built at
            // once; otherwise the spinner runs and a poll starts after 250 ms.
            if (((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2) {
                if(((AppStarter) getActivity().getApplicationContext()).menuSaved) {
                    prepareCategoryList();
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation();

                    handlerRunPrepareMenuList = new Handler();
                    handlerRunPrepareMenuList.postDelayed(RunPrepareMenuList, 250);
                }
            } else {
                if(((AppStarter) getActivity().getApplicationContext()).pagesSaved) {
                    prepareCategoryList();
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation();

                    handlerRunPrepareCategoryList = new Handler();
                    handlerRunPrepareCategoryList.postDelayed(RunPrepareCategoryList, 250);
                }
            }

        }
        return view;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Cancels any pending poll so it cannot run prepareCategoryList against a destroyed view. A
     * handler is null when its poll was never needed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handlerRunPrepareCategoryList != null) {
            handlerRunPrepareCategoryList.removeCallbacks(RunPrepareCategoryList);
        }
        if (handlerRunPrepareMenuList != null) {
            handlerRunPrepareMenuList.removeCallbacks(RunPrepareMenuList);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // This stores the current flag, so a fragment rebuilt from saved state inflates the
        // options menu again unless it was turned off.
        outState.putBoolean("makeCategoryMenu", makeCategoryMenu);
    }

    /**
     * Inflates other_menu, whose menuAction item carries an action view holding the cart badge,
     * its count text and a search button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The options menu is skipped when makeCategoryMenu is false; see
        // onSaveInstanceState.
        if(!makeCategoryMenu) return;

        inflater.inflate(R.menu.other_menu, menu);

        // The action view must contain cart_badge, cart_badge_text and searchBtnAction; each is
        // used without a null check.
        View cart_view = menu.findItem(R.id.menuAction).getActionView();
        FrameLayout cart_badge = cart_view.findViewById(R.id.cart_badge);

        TypefacedTextView cart_badge_text = cart_view.findViewById(R.id.cart_badge_text);

        ImageButton searchAction = cart_view.findViewById(R.id.searchBtnAction);

        cart_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cartPage = new Intent(getContext(), Cart.class);
                startActivity(cartPage);
            }
        });

        // The basket count is read once, when the menu is created, and passed through
        // GC.toPersianNumber. The badge changes only when the menu is built again.
        cart_badge_text.setText(GC.toPersianNumber(String.valueOf(((AppStarter) ((AppCompatActivity) getActivity()).getApplication()).basketCount)));

        searchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchActionPage = new Intent((AppCompatActivity) getActivity(), SearchActivity.class);
                startActivity(searchActionPage);
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles searchAction and basketAction by starting their activities. The result of super is
     * returned in every case, including after a match.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.searchAction:
                startActivity(new Intent((AppCompatActivity) getActivity(), SearchActivity.class));
                break;
            case R.id.basketAction:
                startActivity(new Intent(getContext(), Cart.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills listParentPages, then appends all children of each parent to listChildPages in parent
     * order, so children of one parent sit next to each other. Example: parents A and B, where A
     * has a1 and a2 and B has b1, give [a1, a2, b1]. The grid in mode "2" depends on this
     * grouping.
     */
    private void getPagesAndChilds(String pageId) {
        // In sidebar mode with category_list_show_subchilds on, the parents are the children of
        // pageId. With it off, a non-root pageId yields just that one page, looked up by id, and
        // the root yields its children.
        if (GC.getAppStringConfig(getContext(), "config", "page_list_mode").equalsIgnoreCase("3")) {
            if (getResources().getBoolean(R.bool.category_list_show_subchilds)) {
                listParentPages = ((((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2)?localDB.getMenus(pageId):localDB.getPages(pageId));
            } else {
                if (!pageId.equalsIgnoreCase(categoriesParentId)) {
                    listParentPages = ((((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2)?localDB.getMenuByID(pageId):localDB.getPageByID(pageId));
                } else {
                    listParentPages = ((((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2)?localDB.getMenus(pageId):localDB.getPages(pageId));
                }
            }
        } else {
            // Full mode, and tab mode even when limited, take the root's children as parents.
            // Otherwise limitPageItem is appended, so the list must be empty beforehand.
            if (isFullCategory || GC.getAppStringConfig(getContext(), "config", "page_list_mode").equalsIgnoreCase("4")) {
                listParentPages = ((((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2)?localDB.getMenus(categoriesParentId):localDB.getPages(categoriesParentId));
            } else {
                listParentPages.add(limitPageItem);
            }

        }

        for (int i = 0; i < listParentPages.size(); i++) {

            StickyPageItem tempLev1Item = listParentPages.get(i);

            // Each parent triggers one extra query, and the table queried follows menuMenuSource
            // in the same way as the parent query.
            listChildPages.addAll(((((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2)?localDB.getMenus(tempLev1Item.getPageId()):localDB.getPages(tempLev1Item.getPageId())));

        }

        // A limited parent with no children opens its own category page and finishes this
        // activity. The flag makes this happen once per fragment.
        if (listChildPages.size() == 0) {
            if (limitPageItem != null) {
                if (!pageNoHaveLevel3Status) {
                    pageNoHaveLevel3Status = true;
                    GC.showCategoryPage(getActivity().getApplicationContext(), limitPageItem.getPageId(), limitPageItem.getPageTitle(), limitPageItem.getPageLink());
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * sectionNumber is 1-based, because the pager passes position + 1. Section 2 reads
     * listParentPages[1] and returns every child whose parent id matches it, ignoring case.
     */
    private static ArrayList<StickyPageItem> getTabItems(int sectionNumber) {
        StickyPageItem tempLev1Item = new StickyPageItem();

        tempLev1Item = listParentPages.get(sectionNumber - 1);

        String parentId = tempLev1Item.getPageId();

        ArrayList<StickyPageItem> tab_items = new ArrayList<>();

        for (StickyPageItem StickyPageItem : listChildPages) {
            StickyPageItem item = StickyPageItem;

            if (item.getPageParent().equalsIgnoreCase(parentId)) {
                tab_items.add(item);
            }
        }

        return tab_items;
    }

    /**
     * Returns the index of the first parent whose numeric id equals defaultParent, or the list
     * size if none does. Example: ids [12, 7, 30] with defaultParent 7 give 1. Every id up to the
     * match must parse as an int.
     */
    private static int getWhichTab(int defaultParent) {
        int count = 0;

        for (StickyPageItem StickyPageItem : listParentPages) {
            StickyPageItem item = StickyPageItem;

            int iteratedParent = Integer.parseInt(item.getPageId());

            if (iteratedParent == defaultParent) {
                return count;
            }

            count++;
        }

        return count;
    }

    /**
     * Polls pagesSaved. Once it is true, any other pending run is cancelled, the list is built and
     * the spinner is hidden.
     */
    private Runnable RunPrepareCategoryList=new Runnable() {
        @Override
        public void run() {
            if (((AppStarter) getActivity().getApplicationContext()).pagesSaved) {
                GC.monitorLog("DataBase Pages Is Ready!");
                handlerRunPrepareCategoryList.removeCallbacks(RunPrepareCategoryList);

                prepareCategoryList();

                progressView.setVisibility(View.GONE);
                progressView.stopAnimation();
            } else {
                // The data is not ready yet, so the poll is rescheduled in 250 ms. It keeps
                // repeating until pagesSaved becomes true or the view is destroyed.
                handlerRunPrepareCategoryList.postDelayed(this, 250);
            }
        }
    };

    /**
     * The same poll as RunPrepareCategoryList, keyed on menuSaved for the menu source, and it logs
     * the same message.
     */
    private Runnable RunPrepareMenuList=new Runnable() {
        @Override
        public void run() {
            if (((AppStarter) getActivity().getApplicationContext()).menuSaved) {
                GC.monitorLog("DataBase Pages Is Ready!");
                handlerRunPrepareMenuList.removeCallbacks(RunPrepareMenuList);

                prepareCategoryList();

                progressView.setVisibility(View.GONE);
                progressView.stopAnimation();
            } else {
                handlerRunPrepareMenuList.postDelayed(this, 250);
            }
        }
    };

    /**
     * Created in onCreateView only when the data is not yet saved; onDestroyView checks them for
     * null.
     */
    Handler handlerRunPrepareCategoryList;
    Handler handlerRunPrepareMenuList;

    /**
     * Reads the mode from config again instead of the field, loads the shared lists starting from
     * limitPageItem's id or the root, then builds the view for that mode.
     */
    private void prepareCategoryList() {
        String categoryListType = GC.getAppStringConfig(getContext(), "config", "page_list_mode");

        if(limitPageItem != null) {
            getPagesAndChilds(limitPageItem.getPageId());
        } else {
            getPagesAndChilds(categoriesParentId);
        }

        // Mode "2" stacks every parent as a title above a grid of its children.
        if(categoryListType.equalsIgnoreCase("2")) {
            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
                final NestedScrollView togetherScrollView = fragmentView.findViewById(R.id.together_scroll_view);

                // Scroll offsets are compared between consecutive events only: a step over 5 px
                // down hides the bottom navigation and a step over 5 px up shows it. Steps of 100
                // to 104 to 108 never hide it, because each step is 4 px. bnStatus stops repeated
                // hide or show calls.
                togetherScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        int scrollYPosition = togetherScrollView.getScrollY();

                        if ((int) (scrollYPosition - togetherScrollPosition) > 5) {
                            if (((MainActivity) getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = false;
                                ((MainActivity) getActivity()).hideBottomNavigation();
                            }
                        } else if ((int) (scrollYPosition - togetherScrollPosition) < -5) {
                            if (!((MainActivity) getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = true;
                                ((MainActivity) getActivity()).showBottomNavigation();
                            }
                        }

                        togetherScrollPosition = scrollYPosition;
                    }
                });
            }

            // get handle to the LinearLayout that will be used for layout
            final TypefacedTextView pleaseWaitText = fragmentView.findViewById(R.id.please_wait_text);
            pleaseWaitText.setVisibility(View.VISIBLE);

            final LinearLayout categories = fragmentView.findViewById(R.id.categories);

            // With a component width above 200, items per row is the width divided by the width
            // from GC.getCategoryThumbWidth. If that returned 120 for a width of 360, rows would
            // hold 3. Width 200 or less keeps 1 per row and the full-width params.
            int margin = 10;
            int thumbWidth = 115;
            int thumbMarginLeftRight = GC.dpToPx(5);

            int componentWidth = ((AppStarter) getActivity().getApplicationContext()).screenWidthInDIP;

            int divideNumberByThumbWidth = componentWidth;

            int categoryTitlePaddingTopBottom = GC.dpToPx(18);

            int itemNumber = 1;

            // Full-width fallback: the screen width goes through GC.dpToPx and then 10 is
            // subtracted.
            LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(GC.dpToPx(componentWidth) - margin, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout.LayoutParams itemParams = layoutParamsMain;

            if (componentWidth > 200) {
                int itemWidth = GC.getCategoryThumbWidth(thumbWidth, margin, divideNumberByThumbWidth);
                itemNumber = divideNumberByThumbWidth / itemWidth;
                itemParams = new LinearLayout.LayoutParams(GC.dpToPx(itemWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Cursor into listChildPages shared by all parents. Each parent's inner loop starts
            // where the previous one stopped and breaks at the first child of another parent. With
            // [a1, a2, b1], A takes indexes 0 and 1 and leaves pos at 2 for B.
            int pos = 0;

            for (int i = 0; i < listParentPages.size(); i++) {
                StickyPageItem tempLev1Item = listParentPages.get(i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                LinearLayout newCategory = new LinearLayout(getActivity().getApplicationContext());
                newCategory.setLayoutParams(params);
                newCategory.setPadding(0, categoryTitlePaddingTopBottom, 0, categoryTitlePaddingTopBottom);
                newCategory.setOrientation(LinearLayout.VERTICAL);
                newCategory.setGravity(Gravity.CENTER_HORIZONTAL);

                TypefacedTextView sublist_title = new TypefacedTextView(getContext());
                // Menu title is preferred and the page title used when it is empty, the same rule
                // as for every item title in this class. getMenuTitle must not return null.
                sublist_title.setText((tempLev1Item.getMenuTitle().isEmpty() ? tempLev1Item.getPageTitle() : tempLev1Item.getMenuTitle()));
                sublist_title.setTextColor(GC.getColorWrapper(getActivity(), R.color.expandableListTitleColor));
                sublist_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sublist_title.setGravity(Gravity.CENTER_HORIZONTAL);
                sublist_title.setPadding(thumbMarginLeftRight, thumbMarginLeftRight, thumbMarginLeftRight, thumbMarginLeftRight);
                newCategory.addView(sublist_title);

                LinearLayout category = new LinearLayout(getActivity().getApplicationContext());
                category.setOrientation(LinearLayout.VERTICAL);
                category.setPadding(thumbMarginLeftRight, thumbMarginLeftRight, thumbMarginLeftRight, thumbMarginLeftRight);

                LinearLayout item = new LinearLayout(getActivity().getApplicationContext());
                item.setOrientation(LinearLayout.HORIZONTAL);

                // Children of this parent, counted to start a new row every itemNumber items
                int itemCounter = 0;

                for (int h = pos; h < listChildPages.size(); h++) {
                    final StickyPageItem tempLev2Item = listChildPages.get(h);

                    if (!tempLev2Item.getPageParent().equalsIgnoreCase(tempLev1Item.getPageId())) {
                        break;
                    }

                    View category_item = inflator.inflate(R.layout.category_item, null);
                    TextView title = category_item.findViewById(R.id.title);
                    title.setText((tempLev2Item.getMenuTitle().isEmpty() ? tempLev2Item.getPageTitle() : tempLev2Item.getMenuTitle()));

                    int imageWidth = getResources().getInteger(R.integer.category_list_image_width);

                    SVGImageView category_image = category_item.findViewById(R.id.category_image);

                    // The image height is imageWidth times thumbImage[2], truncated to int before
                    // conversion. For example, a width of 60 with a factor of 0.75 gives 45.
                    category_image.setLayoutParams(new LinearLayout.LayoutParams(GC.dpToPx(imageWidth), GC.dpToPx((int) (imageWidth * ((AppStarter) getActivity().getApplicationContext()).thumbImage[2]))));

                    String itemImage = "";

                    // A non-empty icon that is not a URL is parsed as inline SVG markup; a parse
                    // failure is only logged and leaves the image empty. Otherwise the icon URL is
                    // loaded, or the page image when the icon is empty, and nothing loads when
                    // both are empty.
                    if(!GC.StringIsNullOrEmpty(tempLev2Item.getPageIcon()) && (!GC.isValidUrl(tempLev2Item.getPageIcon()))) {
                        try {
                            category_image.setBackgroundResource(0);
                            category_image.setSVG(SVG.getFromString(tempLev2Item.getPageIcon()));
                        } catch (Exception ex) {
                            GC.monitorLog("Format of SVG Is Deprecated");
                        }
                    } else {
                        itemImage = (GC.StringIsNullOrEmpty(tempLev2Item.getPageIcon())) ? tempLev2Item.getPageImage() : tempLev2Item.getPageIcon();

                        if (!GC.StringIsNullOrEmpty(itemImage)) {
                            Glide.with(getActivity())
                                    .load(itemImage)
                                    .into(category_image);
                        }
                    }

                    // The tag holds the child's page id; the click listener below uses the
                    // captured item instead.
                    category_item.setTag(tempLev2Item.getPageId());
                    category_item.setLayoutParams(itemParams);

                    category_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GC.showCategoryPage(getContext(), tempLev2Item.getPageId(), ((tempLev2Item.getMenuTitle().isEmpty()) ? tempLev2Item.getPageTitle() : tempLev2Item.getMenuTitle()), tempLev2Item.getPageLink());
                        }
                    });

                    // A new row starts whenever itemCounter is a multiple of itemNumber, after the
                    // finished row is added. With 3 per row, children 0, 3 and 6 start rows, and
                    // the last row is added after the loop.
                    if ((itemCounter % itemNumber) == 0) {
                        if (item != null) {
                            category.addView(item);
                        }

                        item = new LinearLayout(getActivity().getApplicationContext());
                        item.setLayoutParams(params);
                        item.setOrientation(LinearLayout.HORIZONTAL);
                    }

                    item.addView(category_item);

                    itemCounter++;
                    pos++;
                }

                if (item != null) {
                    category.addView(item);
                }

                newCategory.addView(category);

                categories.addView(newCategory);
            }

            // The build runs synchronously, so the please-wait text is hidden as soon as every
            // parent has been added.
            pleaseWaitText.setVisibility(View.GONE);
        } else if(categoryListType.equalsIgnoreCase("3")) {
            // get handle to the LinearLayout that will be used for layout
            final LinearLayout categories = fragmentView.findViewById(R.id.categories);

            // Cleared first so that a repeat call replaces the sidebar and sticky list instead of
            // stacking new ones.
            categories.removeAllViews();

            // The sidebar takes its fixed width from R.dimen.scrolling_category_width.
            category_recycler_view = new RecyclerView(getActivity().getApplicationContext());
            RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams((int) getResources().getDimension(R.dimen.scrolling_category_width), ViewGroup.LayoutParams.WRAP_CONTENT);
            category_recycler_view.setLayoutParams(itemParams);

            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            category_recycler_view.setLayoutManager(mLayoutManager);

            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
            // The first downward scroll hides the navigation and sets sidebarScrollStatus; only an
            // upward scroll after that shows it and clears the flag.
            category_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Eliminate Not Important Scrolling
                    if (!sidebarScrollStatus && dy > 0) {
                        // Scrolling Down
                        if (((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = false;
                            ((MainActivity) getActivity()).hideBottomNavigation();
                        }

                        sidebarScrollStatus = true;
                    } else if(sidebarScrollStatus && dy < 0) {
                        // Scrolling Up
                        if (!((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = true;
                            ((MainActivity) getActivity()).showBottomNavigation();
                        }

                        sidebarScrollStatus = false;
                    }

                }
            });
            }

            categories.addView(category_recycler_view);

            final StickyListHeadersListView stickyList = new StickyListHeadersListView(getContext());

            // The sidebar is filled only when the root has pages, always from the page table. Its
            // selected id is limitPageItem's id, or "-1" in full mode.
            if (localDB.getPagesCount(categoriesParentId) > 0) {
                ScrollingCategoryAdapter scrollingCategoryAdapter = new ScrollingCategoryAdapter(getContext(), localDB.getPages(categoriesParentId), "vertical", (limitPageItem != null) ? limitPageItem.getPageId() : "-1", "1", new ScrollingCategoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final StickyPageItem StickyPageItem) {
                        // Clears the shared lists and sets pageNoHaveLevel3Status so
                        // getPagesAndChilds reloads without redirecting or finishing. An id of
                        // "-1" reloads from the root. If the pick has no children its page opens;
                        // otherwise the flag is reset.
                        listParentPages.clear();
                        listChildPages.clear();
                        pageNoHaveLevel3Status = true;

                        if (StickyPageItem.getPageId().equalsIgnoreCase("-1")) {
                            getPagesAndChilds(categoriesParentId);
                        } else {
                            getPagesAndChilds(StickyPageItem.getPageId());
                        }

                        StickyAdapter sticky_adapter = new StickyAdapter(getContext(), listParentPages, listChildPages);

                        stickyList.setAdapter(sticky_adapter);

                        if (listChildPages.size() == 0) {
                            GC.showCategoryPage(getContext(), StickyPageItem.getPageId(), StickyPageItem.getPageTitle(), StickyPageItem.getPageLink());
                        } else {
                            pageNoHaveLevel3Status = false;
                        }
                    }
                });

                category_recycler_view.setAdapter(scrollingCategoryAdapter);
            }

            stickyList.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            categories.addView(stickyList);

            // The first sticky adapter shows the lists loaded when the fragment started, before
            // any sidebar click.
            StickyAdapter sticky_adapter = new StickyAdapter(getContext(), listParentPages, listChildPages);

            stickyList.setAdapter(sticky_adapter);

            // Click Listeners
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes listChildPages directly, so the adapter rows must match
                    // that list one for one. This mode passes the page title even when a menu
                    // title exists.
                    StickyPageItem StickyPageItem = listChildPages.get(position);

                    GC.showCategoryPage(getContext(), StickyPageItem.getPageId(), StickyPageItem.getPageTitle(), StickyPageItem.getPageLink());
                }
            });

            stickyList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                    // The header id is used as a page id. The menu source fetches both title and
                    // link, while the page source fetches only the title and leaves the link
                    // empty.
                    String pageId = String.valueOf(headerId);
                    String pageTitle = "", pageLink = "";

                    if (((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2) {
                        pageTitle = localDB.getMenuTitle(pageId);
                        pageLink = localDB.getMenuLink(pageId);
                    } else {
                        pageTitle = localDB.getPageTile(pageId);
                    }

                    GC.showCategoryPage(getContext(), pageId, pageTitle, pageLink);
                }

            });

            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
            stickyList.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Direction is judged by the first visible row; when it is unchanged,
                        // nothing is hidden or shown.
                        if (firstVisibleItem > mLastFirstVisibleItem) {
                            // Scrolling Down
                            if (((MainActivity) getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = false;
                                ((MainActivity) getActivity()).hideBottomNavigation();
                            }
                        } else if (firstVisibleItem < mLastFirstVisibleItem) {
                            // Scrolling Up
                            if (!((MainActivity) getActivity()).bnStatus) {
                                ((MainActivity) getActivity()).bnStatus = true;
                                ((MainActivity) getActivity()).showBottomNavigation();
                            }
                        }

                        mLastFirstVisibleItem = firstVisibleItem;
                }
            });
            }
        } else if(categoryListType.equalsIgnoreCase("4")) {
            // Tabs list the parents in reverse. With no default parent the last tab is selected,
            // which is the first parent before reversing: [A, B, C] becomes [C, B, A], and tab 2,
            // A, is selected.
            Collections.reverse(listParentPages);

            // Child fragment manager, because the tab pages live inside this fragment.
            mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

            // Set up the ViewPager with the sections adapter.
            mViewPager = fragmentView.findViewById(R.id.container);
            mViewPager.setAdapter(mSectionsPagerAdapter);

            TabLayout tabLayout = fragmentView.findViewById(R.id.tabs);
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(mViewPager);

            // Iterate over all tabs and set the custom view
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView tab_title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_title, null);

                tab.setCustomView(tab_title);
            }

            if (tabLayout.getTabCount() > 0) {
                // getWhichTab searches the reversed list, so its index matches the tab order.
                if (defaultParent != 0) {
                    tabLayout.getTabAt(getWhichTab(defaultParent)).select();
                } else {
                    tabLayout.getTabAt(listParentPages.size() - 1).select();
                }
            }
        } else if(categoryListType.equalsIgnoreCase("5")) {
            final ExpandableListView expandable_list = fragmentView.findViewById(R.id.list);

            // Read from config in this mode only.
            showCategorySecondLevel = GC.getAppBoolConfig(getContext(), "config","expandable_list_second_level");

            final ExpandableListAdapter listAdapter = new ExpandableListAdapter(getContext(), listParentPages, listChildPages);

            expandable_list.setAdapter(listAdapter);

            expandable_list.setChildDivider(getActivity().getDrawable(R.color.dividerColor));

            // Called with -1 at setup and with the clicked group's index on each group click.
            listAdapter.setListViewHeight(expandable_list, -1);

            // Groups with children resize the list; groups without children open their page
            expandable_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    GC.monitorLog("Group clicked");
                    // A group with children adjusts the list height. A group without children
                    // opens its page: the menu source runs GetPageInfo with the link and menu
                    // title, and the page source starts CategoryProducts with a page_id setting.
                    // Returning false keeps the list's default expand and collapse.
                    if(listAdapter.getChildrenCount(groupPosition) > 0) {
                        listAdapter.setListViewHeight(parent, groupPosition);
                    } else {
                        StickyPageItem itemTitles = listParentPages.get(groupPosition);

                        if(((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2) {
                            new GetPageInfo(getContext()).execute(itemTitles.getPageLink(), itemTitles.getMenuTitle());
                        } else {
                            Intent i = new Intent(getContext(), CategoryProducts.class);
                            i.putExtra("pageTitle", (itemTitles.getMenuTitle().isEmpty() ? itemTitles.getPageTitle() : itemTitles.getMenuTitle()));

                            HashMap<String, String> itemSettings = new HashMap<String, String>();
                            itemSettings.put("page_id", itemTitles.getPageId());

                            i.putExtra("itemSetting", itemSettings);

                            startActivity(i);
                        }
                    }

                    return false;
                }
            });

            expandable_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    StickyPageItem itemTitles = new StickyPageItem();

                    // Child 0 stands for the group's own page. Other children use the row id, cast
                    // to int, as an index into listChildPages, so the adapter's child ids must be
                    // indexes into that list.
                    if(childPosition == 0) {
                        itemTitles = listParentPages.get(groupPosition);
                    } else {
                        itemTitles = listChildPages.get((int) id);
                    }

                    if(((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2) {
                        new GetPageInfo(getContext()).execute(itemTitles.getPageLink(), itemTitles.getMenuTitle());
                    } else {
                        Intent i = new Intent(getActivity(), CategoryProducts.class);
                        i.putExtra("pageTitle", (itemTitles.getMenuTitle().isEmpty() ? itemTitles.getPageTitle() : itemTitles.getMenuTitle()));

                        HashMap<String, String> itemSettings = new HashMap<String, String>();
                        itemSettings.put("page_id", itemTitles.getPageId());

                        i.putExtra("itemSetting", itemSettings);

                        startActivity(i);
                    }

                    return false;
                }
            });
        } else {
            // The default, used for mode "1" and unknown modes, is a sticky-header list of
            // children grouped under parent headers.
            final StickyListHeadersListView stickyList = fragmentView.findViewById(R.id.stickyList);

            StickyAdapter sticky_adapter = new StickyAdapter(getContext(), listParentPages, listChildPages);

            stickyList.setAdapter(sticky_adapter);

            // Click Listeners
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StickyPageItem StickyPageItem = listChildPages.get(position);

                    GC.showCategoryPage(getContext(), StickyPageItem.getPageId(), (StickyPageItem.getMenuTitle().isEmpty() ? StickyPageItem.getPageTitle() : StickyPageItem.getMenuTitle()), StickyPageItem.getPageLink());
                }
            });

            stickyList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                    // Logs the header id before it is used as the page id, as in sidebar mode.
                    GC.monitorLog("headerId: " + headerId);

                    String pageId = String.valueOf(headerId);
                    String pageTitle = "", pageLink = "";

                    if(((AppStarter) getActivity().getApplicationContext()).menuMenuSource == 2) {
                        pageTitle = localDB.getMenuTitle(pageId);
                        pageLink = localDB.getMenuLink(pageId);
                    } else {
                        pageTitle = localDB.getPageTile(pageId);
                    }

                    GC.showCategoryPage(getContext(), pageId, pageTitle, pageLink);
                }

            });

            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
            stickyList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem > mLastFirstVisibleItem) {
                        // Scrolling Down
                        if (((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = false;
                            ((MainActivity) getActivity()).hideBottomNavigation();
                        }
                    } else if (firstVisibleItem < mLastFirstVisibleItem) {
                        // Scrolling Up
                        if (!((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = true;
                            ((MainActivity) getActivity()).showBottomNavigation();
                        }
                    }

                    mLastFirstVisibleItem = firstVisibleItem;
                }
            });
            }
        }
    }

    /**
     * Static, so the framework can recreate it without an outer instance. Each page lists the
     * children of one parent, read from the shared static lists through getTabItems.
     */
    public static class TabsFrament extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public TabsFrament() {
        }

        /**
         * Each tab page keeps its own last first-visible row for its scroll direction check.
         */
        int mLastFirstVisibleItem = 0;

        /**
         * The 1-based section number is stored in the arguments bundle so a recreated page still
         * knows which parent it shows.
         */
        public static TabsFrament newInstance(int sectionNumber) {
            TabsFrament fragment = new TabsFrament();
            Bundle args = new Bundle();

            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_category_list_tabs, container, false);

            // The static lists must already be filled when the pager builds a page; an index past
            // the end of listParentPages throws.
            ArrayList<StickyPageItem> tab_items = getTabItems(getArguments().getInt(ARG_SECTION_NUMBER));

            ListView listView = rootView.findViewById(R.id.tabs_products_list);

            CategoryTabsAdapter categoryTabsAdapter = new CategoryTabsAdapter(getContext(), R.layout.category_page_sticky_items, tab_items);
            listView.setAdapter(categoryTabsAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes this page's own filtered list, not listChildPages.
                    StickyPageItem tab_item = tab_items.get(position);

                    GC.showCategoryPage(getContext(), tab_item.getPageId(), (tab_item.getMenuTitle().isEmpty() ? tab_item.getPageTitle() : tab_item.getMenuTitle()), tab_item.getPageLink());
                }
            });

            if (getActivity().getClass() == MainActivity.class && GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1")) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem > mLastFirstVisibleItem) {
                        // Scrolling Down
                        if (((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = false;
                            ((MainActivity) getActivity()).hideBottomNavigation();
                        }
                    } else if (firstVisibleItem < mLastFirstVisibleItem) {
                        // Scrolling Up
                        if (!((MainActivity) getActivity()).bnStatus) {
                            ((MainActivity) getActivity()).bnStatus = true;
                            ((MainActivity) getActivity()).showBottomNavigation();
                        }
                    }

                    mLastFirstVisibleItem = firstVisibleItem;
                }
            });
            }

            return rootView;
        }
    }

    /**
     * Counts and titles come straight from the static listParentPages, so the pager reflects that
     * list's order, reversed in tab mode.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Converts the 0-based pager position to the 1-based section number: position 0
            // becomes section 1, which reads listParentPages[0].
            return TabsFrament.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return listParentPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listParentPages.get(position).getMenuTitle().isEmpty() ? listParentPages.get(position).getPageTitle() : listParentPages.get(position).getMenuTitle();
        }
    }
}
