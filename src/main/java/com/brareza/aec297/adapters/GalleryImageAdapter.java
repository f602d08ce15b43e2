/*
 * Pages through a list of image names in a ViewPager, each page holding a zoomable image loaded
 * with Glide. The URL joins imagesURL with the name and passes it, with dimension.x, through
 * GC.makeImageUrlByDeviceWidth. Each load calls onLoadedImage once, whether it succeeds or fails.
 * setPrimaryItem records the visible page so getViewAtPosition can return it.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;

import java.util.ArrayList;

public class GalleryImageAdapter extends PagerAdapter {
    String title;
    Point dimension;
    private OnLoadedImage onLoadedImage;
    private Context context;
    ArrayList<String> listImages;
    String imagesURL;
    private View mCurrentView;
    private LayoutInflater inflater;

    public GalleryImageAdapter(Context context, ArrayList<String> listImages, String imagesURL, String title, OnLoadedImage onLoadedImage, Point dimension) {
        this.context = context;
        this.listImages = listImages;
        this.imagesURL = imagesURL;
        this.title = title;
        this.dimension = dimension;
        inflater = LayoutInflater.from(context);
        this.onLoadedImage = onLoadedImage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the inflated page root that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View touch_Layout = inflater.inflate(R.layout.gallery_layout, container, false);
        final ZoomageView imageView = (ZoomageView) touch_Layout.findViewById(R.id.touch_image);

        final String url = listImages.get(position);
        // dimension must be non-null, since its x value is read for every page.
        final String final_imageURL = GC.makeImageUrlByDeviceWidth(context, imagesURL + url, 1, dimension.x);

        imageView.setTag(position);

        Glide.with(context).load(final_imageURL).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Both outcomes notify the listener, so it hears about every page whether or not
                // the image arrived; returning false leaves display to Glide.
                onLoadedImage.onLoadImage();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onLoadedImage.onLoadImage();
                return false;
            }
        }).into(imageView);
        // The page is added to the container here and the same root is returned, so
        // isViewFromObject can match it by equality.
        container.addView(touch_Layout);

        return touch_Layout;
    }

    /**
     * Nothing is restored and saveState returns null, so the adapter carries no state across a
     * save and restore.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Holds the page the pager reports as current; it stays null until the pager first calls
        // this method.
        mCurrentView = (View) object;
    }

    /**
     * Ignores currentPosition and returns the last current page, so a request for any other
     * position still gets that page.
     */
    public View getViewAtPosition(int currentPosition) {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public interface OnLoadedImage {
        public void onLoadImage();
    }

}
