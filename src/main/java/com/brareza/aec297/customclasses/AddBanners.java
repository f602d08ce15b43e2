/*
 * Turns a flat list of banner descriptors into views inside a supplied ViewGroup. mainCode walks
 * the list and groups consecutive items that share a numeric position into one vertical container.
 * It then splits each group into runs of items whose type shares the same prefix before "-". Plain
 * "banner" runs are built here as cards packed into rows of twelve width units, with images loaded
 * by Glide. Slider, arrow slider, owl slider and scrolling runs are converted into SliderImageItem
 * lists and handed to the context through four delegate interfaces, so the context must implement
 * all of them.
 */
package com.brareza.aec297.customclasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.Brands;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BannerImageItem;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.SliderImageItem;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class AddBanners implements GetPageInfo.GetInfo{
    Context context;
    ArrayList<BannerImageItem> bannersList;
    /**
     * Highest position that is inserted at an index inside dynamicLayout; -1 means every position
     * container is appended at the end.
     */
    int numInsertedElement;
    /**
     * Parent that receives one vertical container per position group.
     */
    ViewGroup dynamicLayout;

    /**
     * Casts the same context to each of the four delegate interfaces, so a context lacking any one
     * of them throws ClassCastException here, even if no run of that type ever appears.
     */
    public AddBanners(Context context, ArrayList<BannerImageItem>  bannersList, int numInsertedElement, ViewGroup dynamicLayout) {
        delegate = (prepareBanners) context;
        categoryDelegate = (prepareCategoryBanners) context;
        owlSliderDelegate = (prepareOwlSliderBanners) context;
        scrollingBannersDelegate = (prepareScrollingBanners) context;
        this.context = context;
        this.bannersList = bannersList;
        this.numInsertedElement = numInsertedElement;
        this.dynamicLayout = dynamicLayout;
    }

    /**
     * Implemented by the context to fill a "slider" run; mainCode passes the pager, its circle
     * indicator, the layout holding both, the images, a Point(0, 0) and null values.
     */
    public interface prepareBanners {
        void prepareSliderImages(InfiniteViewPager twowayView, CircleIndicator indicator, boolean setUpperPadding, ArrayList<SliderImageItem> imagesArray, Point imageSize, RelativeLayout sliderLayout, HashMap<String, String> values);
    }
    /**
     * Field initializers run before the constructor body, so this null is always replaced by the
     * constructor's cast.
     */
    public prepareBanners delegate = null;
    
    /**
     * Used for "arrow_slider" runs, which get a pager inside a wrap-content layout and no
     * indicator.
     */
    public interface prepareCategoryBanners {
        void prepareCategorySliderImages(RelativeLayout mainLayout, InfiniteViewPager viewPager, boolean setUpperPadding, ArrayList<SliderImageItem> imagesArray, Point imageSize);
    }
    public prepareCategoryBanners categoryDelegate = null;

    /**
     * Used for "owl_slider" runs; the container already holds the inflated header row with its
     * full-list button when this is called.
     */
    public interface prepareOwlSliderBanners {
        void prepareOwlSliderImages(LinearLayout brandListContainer, RecyclerView linearRv, ArrayList<SliderImageItem> brandsList);
    }
    public prepareOwlSliderBanners owlSliderDelegate = null;

    /**
     * Used for "scrolling" runs; the container passed is the position's own container, which
     * already holds the new RecyclerView.
     */
    public interface prepareScrollingBanners {
        void prepareScrollingImages(LinearLayout scrolling_banners_container, RecyclerView scrolling_banners, ArrayList<SliderImageItem> imageArray);
    }
    public prepareScrollingBanners scrollingBannersDelegate = null;

    /**
     * Does nothing when bannersList is null. Items are grouped only while consecutive items repeat
     * a position, so equal positions separated by a different one become two separate containers.
     * Positions are read with Integer.parseInt, so a non-numeric position throws
     * NumberFormatException out of this method.
     */
    @SuppressLint("SetTextI18n")

    public void mainCode() {
        // Running count of items consumed from bannersList across all groups; it drives the jump
        // of i at the end of each group.
        int allElementNum = 0;
        // Number of containers inserted at an index so far; each one shifts the indices of later
        // insertions by one.
        int numAddedElement = 0;
        if (bannersList != null){
            for (int i = 0 ; i < bannersList.size() ; i++){
                ArrayList<BannerImageItem> rowList = new ArrayList<>();
                BannerImageItem stepBannerImageItem = new BannerImageItem();
                int currentRowNum = Integer.parseInt(bannersList.get(i).getPosition());
                // Collects the run starting at i that shares currentRowNum and stops at the first
                // item with a different position.
                for (int j = i ; j < bannersList.size() ; j++){
                    stepBannerImageItem = bannersList.get(j);
                    int p = Integer.parseInt(stepBannerImageItem.getPosition());
                    if (currentRowNum == p){
                        rowList.add(stepBannerImageItem);
                        allElementNum++;
                    }else{
                        break;
                    }
                }
                @SuppressLint("InflateParams") final LinearLayout onePosItemContainer = new LinearLayout(context);
                @SuppressLint("InflateParams") LinearLayout.LayoutParams layoutParamsWidget;
                layoutParamsWidget = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                onePosItemContainer.setOrientation(LinearLayout.VERTICAL);
                onePosItemContainer.setLayoutParams(layoutParamsWidget);
                // The condition reduces to currentRowNum <= numInsertedElement, and the index is
                // offset by the containers this loop already inserted. Example: with
                // numInsertedElement 3 and positions 0, 2, 5, position 0 goes to index 0, position
                // 2 to index 3, and position 5 is appended.
                if (numInsertedElement != -1) {
                    if (currentRowNum + numAddedElement <= numInsertedElement + numAddedElement) {
                        dynamicLayout.addView(onePosItemContainer, (currentRowNum + numAddedElement));
                        numAddedElement++;
                    } else {
                        dynamicLayout.addView(onePosItemContainer);
                    }
                } else {
                    dynamicLayout.addView(onePosItemContainer);
                }
                // j is advanced only inside the branches and by the j = finalJ at the end, so each
                // pass handles one run of same-prefix types.
                for (int j = 0 ; j < rowList.size();){
                    String elementNameFull = "";
                    String elementName = "";
                    String oldElementName = "";
                    int jj = j;
                    ArrayList<SliderImageItem> sliderTempList;

                    // Extends jj while the part of the type before "-" matches the run's first
                    // prefix, ignoring case; jj ends at the first mismatching item or at the end
                    // of rowList.
                    for (; jj < rowList.size() ; jj++){
                        stepBannerImageItem = rowList.get(jj);
                        elementNameFull = stepBannerImageItem.getType();
                        elementName = elementNameFull.split("-")[0];
                        if (oldElementName.isEmpty()){
                            oldElementName = elementName;
                        }
                        if (elementName.equalsIgnoreCase(oldElementName) || oldElementName.isEmpty()){
                            oldElementName = elementName;
                        }else{
                            break;
                        }

                    }
                    // Exclusive end of the current run in rowList, used as the stop index by every
                    // branch below.
                    final int finalJ = jj;

                    // Banner run: the number after "-" in the type is a width in twelfths of the
                    // screen, so "banner-6" takes half the width and a type with no number takes
                    // one twelfth.
                    if (oldElementName.equalsIgnoreCase("banner")){
                        // Widths are stored from slot 0 onward, whatever index the run starts at
                        // in rowList.
                        int[] fullSize = new int[finalJ];
                        int p = 0;
                        for (int k = j ; k < finalJ ; k++) {
                            stepBannerImageItem = rowList.get(k);
                            elementNameFull = stepBannerImageItem.getType();
                            String[] elementNameArray = elementNameFull.split("-");
                            try {
                                fullSize[p] = Integer.parseInt(elementNameArray[1]);
                            }catch (Exception e){
                                fullSize[p] = 1;
                            }
                            p++;
                        }
                        // Greedy packing: widths are added to the current row until the next one
                        // would push it past 12, which starts a new row; r ends as the row count
                        // and rj[k] as the number of elements in row k. Example: widths 6, 6, 4
                        // give r = 2 and rj = {2, 1}.
                        int r = 1;
                        int fullSizeNum = 0;
                        int[] rj = new int[12];
                        for (int fs : fullSize){
                            if (fullSizeNum + fs <= 12){
                                fullSizeNum += fs;
                            }else{
                                r++;
                                fullSizeNum = fs;
                            }
                            rj[r-1]++;
                        }
                        // One horizontal row per packed line, all sharing layoutParamsWidget,
                        // which is match-parent wide and wrap-content tall.
                        final LinearLayout[] rowsLayouts = new LinearLayout[r];
                        for (int n=0;n<r;n++){
                            rowsLayouts[n] = new LinearLayout(context);
                            rowsLayouts[n].setOrientation(LinearLayout.HORIZONTAL);
                            rowsLayouts[n].setLayoutParams(layoutParamsWidget);
                        }
                        // rowRatio indexes the row being filled, and imageElementRatio is one more
                        // than the number of cards already placed in it.
                        int rowRatio = 0,imageElementRatio = 1;
                        for (; j < finalJ ; j++){
                            stepBannerImageItem = rowList.get(j);
                            final String bannerUrl = stepBannerImageItem.getUrl();
                            final String title = stepBannerImageItem.getTitle();
                            String addressType = stepBannerImageItem.getType();
                            String[] addressTypeArray = addressType.split("-");
                            // As in the sizing pass above, a type without a numeric suffix falls
                            // back to a width of 1.
                            int bannerType = bannerWidth(addressTypeArray);
                            // With getTransparent() true the card keeps its default background and
                            // gets a 2dp shadow; otherwise it is flat with a transparent
                            // background.
                            final CardView bannerCard = new CardView(context);
                            if (stepBannerImageItem.getTransparent()) {
                                bannerCard.setCardElevation(GC.dpToPx(2));
                            } else {
                                bannerCard.setCardElevation(GC.dpToPx(0));
                                bannerCard.setCardBackgroundColor(GC.getColorWrapper(context, android.R.color.transparent));
                            }
                            // Compat padding makes CardView reserve room for its shadow inside the
                            // card bounds on every API level.
                            bannerCard.setUseCompatPadding(true);
                            final LinearLayout bannerCardContainer = new LinearLayout(context);
                            bannerCardContainer.setClickable(true);
                            bannerCardContainer.setFocusable(true);
                            // View.setForeground exists on plain views only from API 23, so older
                            // devices get no pressed highlight on the banner.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                bannerCardContainer.setForeground(GC.getSelectedItemDrawable(context));
                            }
                            bannerCard.addView(bannerCardContainer);
                            final ImageView bannerImage = new ImageView(context);
                            bannerCardContainer.addView(bannerImage);
                            // Moves to the next row once the current one holds its rj count; the
                            // reset to 1 followed by the increment leaves imageElementRatio at 2
                            // after the new row's first card. Example with rj = {2, 1}: cards 1
                            // and 2 go to row 0 and card 3 to row 1.
                            if (imageElementRatio <= rj[rowRatio]) {
                                imageElementRatio++;
                            } else {
                                rowRatio++;
                                imageElementRatio = 1;
                                imageElementRatio++;
                            }
                            rowsLayouts[rowRatio].addView(bannerCard);
                            // Links under the site address, except files in the static folder,
                            // start a GetPageInfo task with the link and title; any other
                            // non-empty link goes to GC.gotoWebAddress, and an empty link does
                            // nothing.
                            bannerCardContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!bannerUrl.isEmpty()) {//If Address is Not Empty
                                        if (bannerUrl.startsWith(context.getString(R.string.site_address)) &&
                                                !bannerUrl.startsWith(((AppStarter) context.getApplicationContext()).siteStaticFolder)) {//If Address is Site Address But Not Include Admin Image Address (SiteStaticFiles Folder)
                                            new GetPageInfo(context).execute(new String[]{bannerUrl, title});
                                        } else {
                                            GC.gotoWebAddress(bannerUrl, context);
                                        }
                                    }
                                }
                            });
                            String bannerAddress = stepBannerImageItem.getBanner();
                            if (!stepBannerImageItem.getBanner().contains("http://") && !stepBannerImageItem.getBanner().contains("https://")) {
                                bannerAddress = GC.siteStaticFiles(context) + stepBannerImageItem.getBanner();
                            }
                            GC.monitorLog("bannerAddress: " + bannerAddress);
                            // Sizing waits for the loaded image because the card height depends on
                            // the image's aspect ratio.
                            Glide.with(context)
                                    .load(bannerAddress)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Card width is bannerType twelfths of the screen, and
                                            // the height keeps the image ratio. Example: screen
                                            // width 1080, bannerType 6 and an 800 by 400 image
                                            // give width 540 and height round(90 * 6 / 2) = 270.
                                            // The height step divides the screen width by 12 as an
                                            // integer, while the width step uses a float.
                                            float imageWidth = (float) resource.getIntrinsicWidth();
                                            float imageHeight = (float) resource.getIntrinsicHeight();
                                            float ratio = imageWidth / imageHeight;
                                            LinearLayout.LayoutParams layoutParamsWidget;
                                            int wid = GC.getScreenWidth(context);
                                            int hei = Math.round((wid / 12) * bannerType / ratio);
                                            layoutParamsWidget = new LinearLayout.LayoutParams((int) (wid / 12F * bannerType), hei);
                                            bannerCard.setLayoutParams(layoutParamsWidget);
                                            layoutParamsWidget = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            bannerImage.setLayoutParams(layoutParamsWidget);
                                            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                            // Returning false lets Glide go on to set the drawable
                                            // into bannerImage.
                                            return false;
                                        }
                                    })
                                    .override(GC.getScreenBounds(context, 1))
                                    .into(bannerImage);
                        }
                        // Rows are attached only after every card of the run has been placed, in
                        // packing order.
                        for (int k = 0 ; k<r ; k++) {
                            onePosItemContainer.addView(rowsLayouts[k]);
                        }
                    } else if (oldElementName.equalsIgnoreCase("slider")){
                        // Slider run: each item becomes a SliderImageItem with its banner as the
                        // image, its title, and its url as the link.
                        sliderTempList = new ArrayList<>();
                        for (; j < finalJ ; j++){
                            stepBannerImageItem = rowList.get(j);
                            SliderImageItem sliderImageItem = new SliderImageItem();
                            sliderImageItem.setImageUrl(stepBannerImageItem.getBanner());
                            sliderImageItem.setTilte(stepBannerImageItem.getTitle());
                            sliderImageItem.setLink(stepBannerImageItem.getUrl());
                            sliderTempList.add(sliderImageItem);
                        }
                        // The slider layout is created with zero height and is passed to the
                        // delegate together with the pager.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                        final RelativeLayout sliderLayout = new RelativeLayout(context);
                        sliderLayout.setLayoutParams(layoutParams);
                        onePosItemContainer.addView(sliderLayout);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        final InfiniteViewPager sliderImageViewPager = new InfiniteViewPager(context);
                        sliderImageViewPager.setLayoutParams(layoutParams);
                        sliderLayout.addView(sliderImageViewPager);
                        // Indicator strip 15dp tall, pinned to the bottom centre of the slider
                        // layout above the pager.
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, GC.dpToPx(15));
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        final LinearLayout indicatorLayout = new LinearLayout(context);
                        indicatorLayout.setLayoutParams(layoutParams);
                        final LinearLayout indicatorBox = new LinearLayout(context);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        indicatorBox.setPadding(GC.dpToPx(10), GC.dpToPx(3), GC.dpToPx(10), GC.dpToPx(3));
                        indicatorBox.setBackgroundResource(R.drawable.indicator_box);
                        indicatorBox.setLayoutParams(layoutParams);
                        CircleIndicator sliderImagePageIndicator = new CircleIndicator(context);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        sliderImagePageIndicator.setLayoutParams(layoutParams);
                        indicatorBox.addView(sliderImagePageIndicator);
                        indicatorLayout.addView(indicatorBox);
                        sliderLayout.addView(indicatorLayout);
                        // A run of one image or none gets no page indicator.
                        if (sliderTempList.size() <= 1) {
                            indicatorLayout.setVisibility(View.GONE);
                        }
                        delegate.prepareSliderImages(sliderImageViewPager, sliderImagePageIndicator, true, sliderTempList, new Point(0, 0), sliderLayout, null);
                    } else if (oldElementName.equalsIgnoreCase("arrow_slider")){
                        // Arrow slider run: same item conversion as the slider, but with no
                        // indicator.
                        sliderTempList = new ArrayList<>();
                        for (; j < finalJ ; j++){
                            stepBannerImageItem = rowList.get(j);
                            SliderImageItem sliderImageItem = new SliderImageItem();
                            sliderImageItem.setImageUrl(stepBannerImageItem.getBanner());
                            sliderImageItem.setTilte(stepBannerImageItem.getTitle());
                            sliderImageItem.setLink(stepBannerImageItem.getUrl());
                            sliderTempList.add(sliderImageItem);
                        }
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        final RelativeLayout sliderLayout = new RelativeLayout(context);
                        sliderLayout.setLayoutParams(layoutParams);
                        onePosItemContainer.addView(sliderLayout);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        final InfiniteViewPager sliderImageViewPager = new InfiniteViewPager(context);
                        sliderImageViewPager.setLayoutParams(layoutParams);
                        sliderLayout.addView(sliderImageViewPager);
                        categoryDelegate.prepareCategorySliderImages(sliderLayout,sliderImageViewPager,true, sliderTempList, new Point(0, 0));
                    } else if (oldElementName.equalsIgnoreCase("owl_slider")){
                        // Owl slider run: same conversion, also carrying each item's transparent
                        // flag.
                        sliderTempList = new ArrayList<>();
                        for (; j < finalJ ; j++){
                            stepBannerImageItem = rowList.get(j);
                            SliderImageItem sliderImageItem = new SliderImageItem();
                            sliderImageItem.setImageUrl(stepBannerImageItem.getBanner());
                            sliderImageItem.setTilte(stepBannerImageItem.getTitle());
                            sliderImageItem.setLink(stepBannerImageItem.getUrl());
                            sliderImageItem.setTransparent(stepBannerImageItem.getTransparent());
                            sliderTempList.add(sliderImageItem);
                        }
                        if (sliderTempList.size() > 0){
                            LinearLayout brandListContainer = new LinearLayout(context);
                            brandListContainer.setOrientation(LinearLayout.VERTICAL);
                            onePosItemContainer.addView(brandListContainer);
                            // The layout id comes from GC.getXmlId1; the views widget_box,
                            // full_list, infinity_rv and header_text are used without null checks,
                            // so that layout must contain all four.
                            int xmlFileName = GC.getXmlId1("1","brand");
                            @SuppressLint("ViewHolder")
                            View layout = LayoutInflater.from(context).inflate(xmlFileName, null);
                            LinearLayout full_brand_box = layout.findViewById(R.id.widget_box);
                            full_brand_box.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            TypefacedButton full_list = layout.findViewById(R.id.full_list);
                            // Measuring with unspecified specs gives full_list a measured width
                            // before layout, which the header padding below relies on.
                            full_list.measure(0, 0);
                            full_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, Brands.class);
                                    context.startActivity(intent);
                                }
                            });
                            RecyclerView linearRv = layout.findViewById(R.id.infinity_rv);
                            linearRv.setPadding(0, 0, 0, 0);
                            TypefacedTextView header_text = layout.findViewById(R.id.header_text);
                            header_text.setText(context.getString(R.string.brands_list));
                            // Left padding of the button's width plus 10dp keeps the header text
                            // clear of the full-list button.
                            header_text.setPadding(full_list.getMeasuredWidth() + GC.dpToPx(10), 0, 0, 0);
                            brandListContainer.addView(full_brand_box);
                            owlSliderDelegate.prepareOwlSliderImages(brandListContainer, linearRv, sliderTempList);
                        }
                    } else if (oldElementName.equalsIgnoreCase("scrolling")){
                        // Scrolling run: same item conversion as the slider.
                        sliderTempList = new ArrayList<>();
                        for (; j < finalJ ; j++){
                            stepBannerImageItem = rowList.get(j);
                            SliderImageItem sliderImageItem = new SliderImageItem();
                            sliderImageItem.setImageUrl(stepBannerImageItem.getBanner());
                            sliderImageItem.setTilte(stepBannerImageItem.getTitle());
                            sliderImageItem.setLink(stepBannerImageItem.getUrl());
                            sliderTempList.add(sliderImageItem);
                        }
                        // The RecyclerView is added straight into the position container, and the
                        // delegate receives that container, the RecyclerView and the images.
                        RecyclerView scrolling_banners = new RecyclerView(context);
                        scrolling_banners.setPadding(0, 0, 0, 0);
                        onePosItemContainer.addView(scrolling_banners);
                        scrollingBannersDelegate.prepareScrollingImages(onePosItemContainer,scrolling_banners,sliderTempList);
                    }
                    // Continue after this group of same-type elements, even for unknown types
                    j = finalJ;
                }
                // Skip the items already placed in this position
                i = allElementNum - 1;
            }
        }
    }

    /**
     * Reads the width that follows "-" in a split type; a missing or non-numeric part gives 1.
     */
    private int bannerWidth(String[] typeArray) {
        try {
            return Integer.parseInt(typeArray[1]);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Implements GetPageInfo.GetInfo by handing the received page info to GC.gotoPageByInfo.
     */
    @Override
    public void getPageInfoFinished(PageInfoItem pageInfoItem) {
        GC.gotoPageByInfo(context, pageInfoItem);
    }

}
