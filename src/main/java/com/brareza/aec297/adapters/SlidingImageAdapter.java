/*
 * A ViewPager adapter that shows one ImageView page for each SliderImageItem. Each image URL is
 * sized to the width dimension.x, and relative paths get the site's static-files base in front.
 * The page view is returned at once but added to the container later, in a task posted to the main
 * looper, and that task stops if destroyItem has already tagged the view. When an image finishes
 * loading, its height scaled to screen width goes to OnImageLoad, and clicks send the position and
 * typeSliding to OnImageClick.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.items.PageInfoItem;
import com.brareza.aec297.items.SliderImageItem;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter implements GetPageInfo.GetInfo {
    private Context context;
    ArrayList<SliderImageItem> sliderImagesList;
    private LayoutInflater inflater;
    int typeSliding;
    private final OnImageLoad imageLoad;
    /**
     * True only until the first image in any page of this adapter is ready. Every later load
     * reports false.
     */
    boolean loadFirstImage = true;
    private final OnImageClick onImageClick;
    boolean isTwoDirection,bannerSlider;
    /**
     * Its x value is the width passed to makeImageUrlByDeviceWidth, so it must not be null.
     */
    private Point dimension;
    public interface OnImageLoad {
        void onImageLoad(int height, boolean firstTime);
    }

    public interface OnImageClick {
        void onImageClick(int position, int typeSliding);
    }

    public SlidingImageAdapter(Context context, ArrayList<SliderImageItem> sliderImagesList,int typeSliding,boolean bannerSlider, OnImageLoad imageLoad, OnImageClick onImageClick, boolean isTwoDirection, Point dimension) {
        this.context = context;
        this.sliderImagesList = sliderImagesList;
        this.typeSliding = typeSliding;
        this.bannerSlider = bannerSlider;
        inflater = LayoutInflater.from(context);
        this.imageLoad = imageLoad;
        this.onImageClick = onImageClick;
        this.isTwoDirection = isTwoDirection;
        this.dimension = dimension;
    }
    /**
     * The page last passed to setPrimaryItem.
     */
    private View mCurrentView;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Marks the page as destroyed so a still-pending posted task does not add it.
        ((View) object).setTag(Boolean.TRUE);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sliderImagesList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View imageLayout = inflater.inflate(R.layout.pager_images_layout, container, false);
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // View.setForeground is only available from API 23 (M), so older devices get no
            // foreground.
            imageView.setForeground(GC.getSelectedItemDrawable(context));
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClick.onImageClick(position,typeSliding);
            }
        });

        // relative image paths are served from the site's static files
        String imageUrl = sliderImagesList.get(position).getImageUrl().startsWith("http") ? GC.makeImageUrlByDeviceWidth(context, sliderImagesList.get(position).getImageUrl(), 1, dimension.x):GC.makeImageUrlByDeviceWidth(context, GC.siteStaticFiles(context)+ sliderImagesList.get(position).getImageUrl(), 1, dimension.x);

        // The site-info check below calls equals on getTilte(), so that value must not be null.
        GC.monitorLog(imageUrl);

        if (sliderImagesList.get(position).getTilte().equals("siteInfo")) {
            ((AppStarter) context.getApplicationContext()).siteInfoImageUrl = imageUrl;
        }
        final String im = imageUrl;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // The load and addView run on a later turn of the main loop. The tag check makes a page
        // removed in the meantime do neither.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (imageLayout.getTag() != null)
                    return;
                // An empty URL starts no load, but the page is still added.
                if (!im.isEmpty())
                        Glide.with(context).load(im)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        int width = resource.getIntrinsicWidth();
                                        int height = resource.getIntrinsicHeight();
                                        // This is the image height when scaled to screen width,
                                        // using integer division. For example, with a 1080 px
                                        // screen and an 800x400 image, 1080*400/800 = 540. An
                                        // intrinsic width of 0 would throw ArithmeticException.
                                        int ratio = GC.getScreenWidth(context)*height/width;
                                        imageLoad.onImageLoad(ratio, loadFirstImage);
                                        loadFirstImage = false;
                                        return false;
                                    }
                                })
                                .override(GC.getScreenBounds(context, 1))
                                .into(imageView);

                // The page view is attached to the pager only here, after the load has been
                // queued.
                container.addView(imageLayout);
            }
        });
        return imageLayout;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }


    /**
     * The position is ignored. The method returns the current primary page, or null before
     * setPrimaryItem has run.
     */
    public View getViewAtPosition(int position) {
        return mCurrentView;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void getPageInfoFinished(PageInfoItem pageInfoItem) {
        // Called when page info is ready, and opens that page.
        GC.gotoPageByInfo(context, pageInfoItem);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the whole pager width.
        return 1f;
    }

    /**
     * No pager state is restored, and saveState below returns null, so nothing is kept across
     * recreation.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
