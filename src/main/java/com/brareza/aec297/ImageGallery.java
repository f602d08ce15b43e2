/*
 * Presents a swipeable image gallery with a shared-element entry transition. onCreate reads the
 * image list, start position, base URL and target size from the Intent. prepareImages then wraps a
 * GalleryImageAdapter in an InfinitePagerAdapter on an InfiniteViewPager. The enter transition
 * waits until the adapter reports a loaded image, and a callback maps it to the current page's
 * image view. The current page is kept in currentPage and MainActivity.GALLERY_SLIDER_POSITION,
 * and returned to the caller on back.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.ViewPager;

import com.brareza.aec297.adapters.GalleryImageAdapter;
import com.brareza.aec297.adapters.InfinitePagerAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.CircleIndicator;
import com.brareza.aec297.customviews.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageGallery extends AppCompatActivity {


    /**
     * Stays -1 until prepareImages reads the pager's item; after that it holds the pager's current
     * item index.
     */
    private int currentPage = -1;
    private int NUM_PAGES = 0;
    ArrayList<String> listImages;
    int imagePosition;
    boolean fromPager;
    String imagesURL;
    String bindList;
    int xDimension;
    int yDimension;
    Point dimension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        //region get data from intent
        Intent get = getIntent();
        imagesURL = get.getStringExtra("imagesUrl");
        String title = get.getStringExtra("title");
        listImages = get.getStringArrayListExtra("images");
        imagePosition = get.getIntExtra("imagePosition",0);
        // Defaults to true. When the Intent sets false, imagePosition is converted by
        // GC.getRealPosition before the pager uses it.
        fromPager = get.getBooleanExtra("fromPager", true);
        bindList = get.getStringExtra("bindList");
        xDimension = get.getIntExtra("xdimension",0);
        yDimension = get.getIntExtra("ydimension",0);
        // Built from the xdimension and ydimension extras, each 0 when absent, and handed to the
        // adapter.
        dimension = new Point(xDimension, yDimension);
        GC.monitorLog("prdimension: " + dimension);
        //endregion

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(this).inflate(R.layout.appbar_title,null);
        TextView titleTx = (TextView) v.findViewById(R.id.title);
        titleTx.setText(title);
        actionbar.setCustomView(v);

        prepareImages(title);

    }

    private void prepareImages(String title)
    {
        NUM_PAGES = listImages.size();

        // Instantiate a ViewPager and a PagerAdapter.
        final InfiniteViewPager mPager = findViewById(R.id.pager);

        //region shared element transition
        postponeTransition();
        // The enter transition was postponed just above. This adapter's OnLoadedImage callback
        // releases it, so the transition starts once an image has loaded.
        GalleryImageAdapter galleryImageAdapter = new GalleryImageAdapter(ImageGallery.this,listImages,imagesURL,title, new GalleryImageAdapter.OnLoadedImage() {
            @Override
            public void onLoadImage() {
                startPostponedTransition();
            }
        }, dimension);
        InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(galleryImageAdapter);
        mPager.setAdapter(infinitePagerAdapter);
        if(!fromPager)
            imagePosition = GC.getRealPosition(this, imagePosition, listImages.size());
        mPager.setCurrentItem(imagePosition);
        setEnterSharedElementCallback(new SharedElementCallback()
        {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements)
            {
                // Looks up the page view whose tag equals the current item index and takes its
                // touch_image view as the shared element.
                ImageView viewHolder = (ImageView) mPager.findViewWithTag(mPager.getCurrentItem()).findViewById(R.id.touch_image);
                // Mapping is skipped only when three things hold: no image view was found,
                // bindList is non-empty, and it lacks the comma-wrapped index (for item 3 it must
                // contain ",3,"). In every other case the first name is mapped, even to a null
                // view.
                if(viewHolder == null && bindList != null && !bindList.isEmpty() && !bindList.contains("," + mPager.getCurrentItem() + ","))
                    return;
                // Map the first shared element name to the child ImageView.
                GC.monitorLog("Image Gallery Transition Name: " + names.get(0));
                sharedElements.put(names.get(0), viewHolder);
            }
        });
        //endregion

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no images nothing is tracked. Otherwise each selection is copied to
                // currentPage and to the static MainActivity.GALLERY_SLIDER_POSITION.
                if(NUM_PAGES > 0)
                {
                    currentPage = mPager.getCurrentItem();
                    MainActivity.GALLERY_SLIDER_POSITION = currentPage;
                }
            }
        });

        // The dot indicator is shown only for two or more images; with one image the indicator box
        // keeps its layout visibility.
        if(NUM_PAGES > 1) {
            //region Indicator elements
            LinearLayout indicatorLayout = (LinearLayout)findViewById(R.id.indicatorBoxMarginer);
            indicatorLayout.setVisibility(View.VISIBLE);
            CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(mPager);
            //endregion
        }

        // Records the starting page so a back press before any swipe still returns the initial
        // position.
        currentPage = mPager.getCurrentItem();
    }

    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button: {
                onBackPressed();
            }
            break;
        }
    }

    //region Navigation
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. It gives the caller
        // currentImage, the last recorded pager index, and numberImages, the list size.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("currentImage", currentPage);
        returnIntent.putExtra("numberImages", listImages.size());
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    private void postponeTransition() {
        postponeEnterTransition();
    }

    private void startPostponedTransition() {
        startPostponedEnterTransition();
    }
    //endregion
}
