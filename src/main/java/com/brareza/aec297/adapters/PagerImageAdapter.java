/*
 * Feeds a ViewPager with one image page per entry of listImages, each loaded with Glide from
 * imagesURL joined to the entry and sized through GC for the width in normalBounds. The page
 * layout itself is the key the pager gets back, so instantiateItem, destroyItem and
 * isViewFromObject all work on that one view. Taps on a page go to OnGalleryImageClickInterface
 * with the list, base URL, position and title, and setPrimaryItem records the current page for
 * getViewAtPosition.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;

import java.util.ArrayList;

public class PagerImageAdapter extends PagerAdapter
{
    ArrayList<String> listImages;
    private Context context;
    String title;
    String imagesURL;
    int typeSliding;
    private Point normalBounds;
    private View mCurrentView;
    private LayoutInflater inflater;
    public OnGalleryImageClickInterface onGalleryImageClickInterface;

    /**
     * normalBounds must be non-null, since instantiateItem reads its x as the target width for
     * every page.
     */
    public PagerImageAdapter(Context context, ArrayList<String> listImages, String imagesURL, String title, int typeSliding, Point normalBounds, OnGalleryImageClickInterface onGalleryImageClickInterface)
    {
        this.context = context;
        this.listImages = listImages;
        this.imagesURL = imagesURL;
        this.typeSliding = typeSliding;
        this.title = title;
        this.normalBounds = normalBounds;
        this.inflater = LayoutInflater.from(context);
        this.onGalleryImageClickInterface = onGalleryImageClickInterface;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public int getCount()
    {
        return listImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position)
    {
        View myImageLayout = inflater.inflate(R.layout.pager_images_layout, view, false);
        final ImageView imageView = myImageLayout.findViewById(R.id.image);
        // The page index is stored on the image view as its tag.
        imageView.setTag(position);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGalleryImageClickInterface.onGalleryItemClick(imageView, listImages, imagesURL, position, title);
            }
        });
        // The full address is the base URL followed by the list entry, e.g. base "img/" and entry
        // "a.jpg" give "img/a.jpg", before GC adjusts it for the width normalBounds.x.
        String selectedImageURL = GC.makeImageUrlByDeviceWidth(context, imagesURL + listImages.get(position), 1, normalBounds.x);
        Glide.with(context).load(selectedImageURL).into(imageView);

        // The page has to be added to the container here, because destroyItem later removes this
        // same view.
        view.addView(myImageLayout);

        return myImageLayout;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        mCurrentView = (View)object;
    }

    /**
     * Returns the page most recently made primary by setPrimaryItem.
     */
    public View getViewAtPosition(int position)
    {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // True only when the pager's view is the very layout returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    /**
     * Returning null means the pager keeps no adapter state, so restoreState has nothing to read.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public interface OnGalleryImageClickInterface
    {
        void onGalleryItemClick(ImageView sharedView, ArrayList<String> listImages, String imagesURL, int position, String title);
    }
}
