/*
 * Shows a ViewPager of discounted products. Each page has a title, subtitle, image, price block
 * and a countdown, which is built from the item's timer end, the app's time zone and a server time
 * read once from the local database. A java.util.Timer fires every second and posts to a Handler.
 * That handler decrements every item's timer end and redraws the countdown of the page last passed
 * to setPrimaryItem. The host calls setPosition when the page changes, so the current page and its
 * two neighbours are redrawn together. Page clicks go to OnItemClicked, and the first page built
 * reports its measured height to OnItemPrepare.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.IncredibleProductsItem;
import com.brareza.aec297.items.PageInfoItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class IncredibleSlideAdapter extends PagerAdapter implements GetPageInfo.GetInfo {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is held by reference, and the timer changes each item's timer end in
     * place, so the caller sees the same countdown values.
     */
    ArrayList<IncredibleProductsItem> sliderItemsList;
    /**
     * Read once in the constructor and never advanced; every countdown is computed against this
     * fixed value.
     */
    long serverTime;
    private final OnItemClicked itemClicked;
    private final OnItemPrepare itemPrepare;
    private final OnChangeTime changeTime;
    /**
     * The page last made primary by the pager. Timer ticks redraw only this view, and the timer
     * stops once this view leaves its window.
     */
    private View mCurrentView;
    boolean loadFirstImage = true;
    private DBHelper localDB = null;
    /**
     * Index into sliderItemsList, paired with mCurrentView when the countdown is redrawn. It
     * starts at the last index (4 for five items) until setPosition replaces it.
     */
    int currentPosition = 0;
    /**
     * Cleared after the first page reports its height, so OnItemPrepare fires only once per
     * adapter.
     */
    boolean firstLoad = true;
    /**
     * The running timer, or null when none runs, in which case setPrimaryItem starts one. Each
     * tick compares its own timer with this field, so replacing the field silences older timers.
     */
    private Timer updateTimer;

    public IncredibleSlideAdapter(Context context, ArrayList<IncredibleProductsItem> data, OnItemPrepare itemPrepare, OnItemClicked listener, OnChangeTime changeTime) {
        this.context = context;
        this.sliderItemsList = data;
        inflater = LayoutInflater.from(context);
        this.itemPrepare = itemPrepare;
        itemClicked = listener;

        // The first tick comes one second later, after the rest of the constructor has set
        // changeTime and serverTime.
        startUpdateTimer();

        this.changeTime = changeTime;

        localDB = ((AppStarter) this.context.getApplicationContext()).appDB;
        // Long.parseLong throws NumberFormatException if the stored value is null or not a whole
        // number.
        serverTime = Long.parseLong(localDB.getInfoData(10));
        currentPosition = sliderItemsList.size() - 1;
    }

    private void startUpdateTimer() {
        // Built on the calling thread, so posted runnables run on that thread's Looper. The
        // TimerTask runs on the Timer's own thread and only posts.
        Handler updateTimeHandler = new Handler();
        final Timer timer = new Timer();
        updateTimer = timer;
        final Runnable updateTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // A tick from a timer that has been replaced in updateTimer does nothing.
                if (updateTimer != timer)
                    return;
                // Once the primary page is detached from its window, the timer is cancelled and
                // the field is nulled so that the next setPrimaryItem starts a fresh one.
                if (mCurrentView != null && mCurrentView.getWindowToken() == null) {
                    timer.cancel();
                    updateTimer = null;
                    return;
                }
                for (IncredibleProductsItem item : sliderItemsList) {
                    // Values stop at 1 and never reach 0. For example, 3 becomes 2, then 1, and
                    // then stays 1.
                    if (item.getTimerEnd() > 1)
                        item.setTimerEnd(item.getTimerEnd() - 1);
                }
                updateCurrentPageTime();
            }
        };
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling here leaves updateTimer pointing at the stopped timer, so
                // setPrimaryItem does not start another one.
                if (!((AppStarter) context.getApplicationContext()).mainActivityinMemory)
                    timer.cancel();
                else
                    updateTimeHandler.post(updateTimeRunnable);
            }
        }, 1000, 1000);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return sliderItemsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final IncredibleProductsItem incredibleItem = sliderItemsList.get(position);
        final View view = inflater.inflate(R.layout.incredible_item_slide_layout, container, false);
        // The tag carries the position, e.g. "slide_incredible_item_3" for the fourth page.
        view.setTag("slide_incredible_item_" + position);
        final RelativeLayout pageContent = (RelativeLayout) view.findViewById(R.id.item_page);
        final LinearLayout itemContent = (LinearLayout) view.findViewById(R.id.item_content);
        final ImageView imageView = (ImageView) view.findViewById(R.id.thumb_image);
        TypefacedTextView title = (TypefacedTextView) view.findViewById(R.id.title_txt);
        TypefacedTextView subTitle = (TypefacedTextView) view.findViewById(R.id.subtitle_txt);
        TypefacedTextView priceTxt = (TypefacedTextView) view.findViewById(R.id.price_txt);
        TypefacedTextView oldPriceTxt = (TypefacedTextView) view.findViewById(R.id.old_price_txt);
        TypefacedTextView offTxt = (TypefacedTextView) view.findViewById(R.id.off_percent_txt);
        TypefacedTextView remainingTime = (TypefacedTextView) view.findViewById(R.id.remaining_time_txt);
        // Subtracts timeZone × 3600 from the timer end before wrapping it in a Date. With timeZone
        // 3.5 that removes 12600. The int cast truncates any fraction of the product.
        Date stopTimeer = new Date(incredibleItem.getTimerEnd() - (int) (((AppStarter) context.getApplicationContext()).timeZone * 3600));
        // Here a difference of exactly 0 already shows the finished text, whereas
        // setTimeToTextView still shows the countdown at 0.
        if (GC.getTimeDifferent(context, stopTimeer, serverTime) > 0) {
            remainingTime.setText(GC.makeIncredibleTime(context, stopTimeer, serverTime));
        } else
            remainingTime.setText(context.getString(R.string.incredible_item_finish));
        title.setText(incredibleItem.getTitle());
        subTitle.setText(incredibleItem.getSubTitle());
        int productStatus = incredibleItem.getProductStatus();
        // Only status 1 shows the price, the struck-through old price and the discount percent.
        // Any other status shows the text from GC.getProductStatus instead.
        if (productStatus == 1) {
            priceTxt.setText(GC.toPersianMoney(incredibleItem.getPrice()) + " " + context.getResources().getString(R.string.toman));
            oldPriceTxt.setText(GC.toPersianMoney(incredibleItem.getOldPrice()) + " " + context.getResources().getString(R.string.toman));
            oldPriceTxt.setPaintFlags(oldPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceTxt.setVisibility(View.VISIBLE);
            offTxt.setText("%" + GC.toPersianNumber((String.valueOf(incredibleItem.getOffPercent()))) + " " + context.getResources().getString(R.string.off));
            offTxt.setVisibility(View.VISIBLE);
        } else {
            priceTxt.setText(GC.getProductStatus(context, productStatus));
            // INVISIBLE keeps the space these views take up, so the layout height does not change
            // between statuses.
            oldPriceTxt.setVisibility(View.INVISIBLE);
            offTxt.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(incredibleItem.getImage()).into(imageView);

        pageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicked.onItemClicked(incredibleItem.getId(), incredibleItem.getTitle(), imageView);
            }
        });

        // The pager shows only views that instantiateItem adds to the container itself.
        container.addView(view);
        // Posting defers the height check until after the view has been attached and queued for
        // layout.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (firstLoad) {
                    firstLoad = false;
                    // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the
                    // content's natural height.
                    pageContent.measure(0, 0);
                    itemPrepare.onItemPrepare(pageContent.getMeasuredHeight(), true);
                }
            }
        });
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this on every settle. It also restarts the timer when the timer has
        // stopped because the previous page detached.
        mCurrentView = (View) object;
        if (updateTimer == null)
            startUpdateTimer();
    }

    /**
     * Return the current view
     */
    public View getViewAtPosition(int position) {
        // The position argument is ignored. The result is the primary page, or null before any
        // page has been set primary.
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain equality test matches it.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void getPageInfoFinished(PageInfoItem result) {
        // Forwards the fetched page info to GC.gotoPageByInfo, which opens the matching page.
        GC.gotoPageByInfo(context, result);
    }

    public interface OnChangeTime {
        void onChangeTime(ArrayList<IncredibleProductsItem> sliderItemsList, View newItemImage);
    }

    /**
     * The host passes the neighbouring views, and any of them may be null at either end of the
     * list.
     */
    public void setPosition(int position, View currentPageView, int previousPosition, View previousPageView, int nextPosition, View nextPageView) {
        currentPosition = position;
        updateBeforeAfterCurrentPageTime(currentPageView, previousPosition, previousPageView, nextPosition, nextPageView);
    }

    public void updateCurrentPageTime() {
        View currentPageView = getViewAtPosition(currentPosition);
        if (currentPageView != null) {
            TypefacedTextView remainingTime = (TypefacedTextView) currentPageView.findViewById(R.id.remaining_time_txt);
            LinearLayout itemContent = (LinearLayout) currentPageView.findViewById(R.id.item_content);
            setTimeToTextView(remainingTime, itemContent, currentPosition);
        }
    }

    public void updateBeforeAfterCurrentPageTime(View currentPageView, int previousPosition, View previousPageView, int nextPosition, View nextPageView) {
        // Each non-null view is redrawn for its own index. The current one uses currentPosition,
        // which setPosition has just set.
        if (currentPageView != null) {
            TypefacedTextView remainingTime = (TypefacedTextView) currentPageView.findViewById(R.id.remaining_time_txt);
            LinearLayout itemContent = (LinearLayout) currentPageView.findViewById(R.id.item_content);
            setTimeToTextView(remainingTime, itemContent, currentPosition);
        }
        if (previousPageView != null) {
            TypefacedTextView remainingTime = (TypefacedTextView) previousPageView.findViewById(R.id.remaining_time_txt);
            LinearLayout itemContent = (LinearLayout) previousPageView.findViewById(R.id.item_content);
            setTimeToTextView(remainingTime, itemContent, previousPosition);
        }
        if (nextPageView != null) {
            TypefacedTextView remainingTime = (TypefacedTextView) nextPageView.findViewById(R.id.remaining_time_txt);
            LinearLayout itemContent = (LinearLayout) nextPageView.findViewById(R.id.item_content);
            setTimeToTextView(remainingTime, itemContent, nextPosition);
        }
    }

    /**
     * Redraws one page's countdown and fades its content to 0.3 alpha once the item has finished.
     * Otherwise it resets alpha to 1, undoing a fade left by an earlier draw.
     */
    private void setTimeToTextView(TypefacedTextView remainingTime, LinearLayout itemContent, int position) {
        IncredibleProductsItem incredibleItem = sliderItemsList.get(position);
        Date stopTimeer = new Date(incredibleItem.getTimerEnd() - (int) (((AppStarter) context.getApplicationContext()).timeZone * 3600));
        if (GC.getTimeDifferent(context, stopTimeer, serverTime) >= 0) {
            remainingTime.setText(GC.makeIncredibleTime(context, stopTimeer, serverTime));
            itemContent.setAlpha((float) 1);
        } else {
            remainingTime.setText(context.getString(R.string.incredible_item_finish));
            itemContent.setAlpha((float) 0.3);
        }
    }

    public interface OnItemClicked {
        void onItemClicked(String id, String title, ImageView image);
    }

    public interface OnItemPrepare {
        void onItemPrepare(int height, boolean firstItem);
    }
}
