/*
 * Shows banner thumbnails in a RecyclerView, all using the gallery_widget_item layout whatever the
 * theme. Binding sets the title, stores the link, records the row's position in bindList and loads
 * the banner from the site's static files path with Glide. Once the image arrives, it is resized
 * to the thumb width at the bitmap's aspect ratio. A tap passes the stored link and title, the
 * image view, the adapter position and bindList to the click interface.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BannerImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows banner thumbnails; clicks report link, title, image view, position and bindList, the
 * positions bound so far.
 */
public class GalleryAdapter extends RecyclerView.Adapter {
    Context context;
    private ArrayList<BannerImageItem> mDataSet;
    String theme;
    /**
     * Starts with a comma so every entry has a comma on both sides. A lookup for ",2," then cannot
     * match inside ",12,", which a bare "2," would.
     */
    String bindList = ",";
    public OnThumbClickInterface onThumbClickInterface;


    /**
     * All holders share this value. A row animates only past position 10 and past the highest row
     * animated so far, so rows 0 to 10 never animate and scrolling back does not replay the
     * animation.
     */
    int lastPosition = 0;

    public GalleryAdapter(ArrayList<BannerImageItem> data, Context context, String theme, OnThumbClickInterface onThumbClickInterface) {
        this.context = context;
        this.mDataSet = data;
        this.theme = theme;
        this.onThumbClickInterface = onThumbClickInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView;
        // A switch on a String needs theme to be non-null; every value reaches the default branch.
        switch (theme) {
            default:
                itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_widget_item, parent, false);
        }
        return new GalleryAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GalleryAdapter.ViewHolder itemViewHolder = (GalleryAdapter.ViewHolder) holder;

        if (mDataSet != null && position >= 0 && position < mDataSet.size()) {
            BannerImageItem Item = mDataSet.get(position);

            GC.monitorLog("GalleryAdapter: setTransitionName" + position);
            itemViewHolder.bind(Item);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void addItems(List<BannerImageItem> Items) {
        // Appends to the same list object that was passed to the constructor, then redraws every
        // row.
        mDataSet.addAll(Items);
        notifyDataSetChanged();
    }

    public interface OnThumbClickInterface {
        public void onThumbClickListener(String link, String title, ImageView imageView, int position, String list);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private String title;
        private String link;
        private TypefacedTextView titleView;
        private ImageView imageView;
        private ImageView placeHolder;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (TypefacedTextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.thumbImage);
            placeHolder = (ImageView) itemView.findViewById(R.id.place_holder);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a pending layout
            // update has not yet run.
            onThumbClickInterface.onThumbClickListener(link, title, imageView, getAdapterPosition(), bindList);
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void bind(BannerImageItem item) {
            if (GC.getAppBoolConfig(context, "config", "animation_tnumb_scroll")) {
                if (getAdapterPosition() > lastPosition && getAdapterPosition() > 10) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.thumb_from_left);
                    itemView.startAnimation(animation);
                    lastPosition = getAdapterPosition();
                }
            }

            this.setTitle(item.getTitle());
            this.setLink(item.getUrl());

            // Recycled rows keep their last state, so the title is hidden first and shown again
            // only when it is non-empty; the bitmap and placeholder below are reset the same way.
            titleView.setVisibility(View.GONE);
            if (!item.getTitle().isEmpty()) {
                titleView.setText(item.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }

            imageView.setImageBitmap(null);
            imageView.setTransitionName(context.getString(R.string.transition_name) + GC.getRealPosition(context, getAdapterPosition(), mDataSet.size()));
            // Each bound position is listed once, between commas.
            String boundPosition = GC.getRealPosition(context, getAdapterPosition(), mDataSet.size()) + ",";
            if (!bindList.contains("," + boundPosition)) bindList += boundPosition;

            // The placeholder is hidden only when a banner loads; an empty banner or a failed load
            // leaves it visible.
            placeHolder.setVisibility(View.VISIBLE);

            if (!item.getBanner().isEmpty()) {

                Glide.with(context).load(GC.siteStaticFiles(context) + item.getBanner()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        placeHolder.setVisibility(View.GONE);

                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        // Height-to-width ratio in float, so a 300x200 bitmap gives 0.666..., not 0.
                        float imageWidth = (float) bitmap.getHeight() / bitmap.getWidth();


                        // Example: a 240 px thumb width and an 800x600 bitmap give 240 * 0.75 =
                        // 180 px of height.
                        int width = (int) context.getResources().getDimension(R.dimen.product_thumb_width);

                        // This cast requires the image view's parent to be a RelativeLayout.
                        RelativeLayout.LayoutParams new_params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        new_params.width = width;
                        new_params.height = (int) (width * imageWidth);

                        imageView.setLayoutParams(new_params);

                        // Returning false still lets Glide put the drawable into imageView after
                        // the new size is set.
                        return false;
                    }
                }).into(imageView);
            }

        }
    }
}
