/*
 * Binds product thumbnails into a RecyclerView, choosing the row layout from the app-wide
 * categoryViewStatus ("1" or "2") held on the AppStarter application object, which is read again
 * at bind time. onBindViewHolder fills in the title and price, shows a struck-through old price
 * when one is set, and loads the image with Glide behind a placeholder. After layout, it sizes the
 * image height from the image's width. MyViewHolder keeps the bound item's id and title so that
 * its click handlers can pass them to the OnThumbClickInterface and OnAddClickInterface callbacks
 * given to the constructor. One two-slot height cache is shared by every row of the adapter.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.ProductThumbItem;

import java.util.ArrayList;

public class ProductVerticalAdapter extends RecyclerView.Adapter<ProductVerticalAdapter.MyViewHolder> {
    Context context;
    private ArrayList<ProductThumbItem> verticalList;
    /**
     * Holds the last non-zero image height computed for each layout style: slot 0 for
     * categoryViewStatus "1", slot 1 for any other value. It is reused when a row is sized before
     * it has a width.
     */
    private int[] vrticalThumbImageHeight=new int[2];
    public showRecycler delegate;
    public OnThumbClickInterface onThumbClickInterface;
    public OnAddClickInterface onAddClickInterface;

    public ProductVerticalAdapter(ArrayList<ProductThumbItem> verticalList, Context context, showRecycler delegate, OnThumbClickInterface onThumbClickInterface, OnAddClickInterface onAddClickInterface) {
        this.context = context;
            this.verticalList = verticalList;
        this.delegate=delegate;
        this.onThumbClickInterface = onThumbClickInterface;
        this.onAddClickInterface = onAddClickInterface;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The row layout depends on categoryViewStatus, so both layouts must contain the ids
        // looked up in MyViewHolder.
        if(((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_product_item1, parent, false);
        else if(((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("2"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_product_item2, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ProductThumbItem verticalListItem = verticalList.get(position);
        // Id and title are copied into the holder because the click listeners are attached once,
        // at creation, and read these fields at click time.
        holder.setId(verticalListItem.getUniqueId());
        holder.setTitle(verticalListItem.getTitle());
        holder.titleView.setText(verticalListItem.getTitle());
        // Holders are recycled, so every bind hides the old price and centers the price, and
        // changes this back below only when an old price applies.
        holder.oldPriceView.setVisibility(View.GONE);
        holder.priceView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Status 1 shows the price. Any other status shows, in place of a price, the text
        // GC.getProductStatus returns for that status.
        if(verticalListItem.getProductStatus()==1) {
            holder.priceView.setText(GC.toPersianMoney(verticalListItem.getPrice()) + " " + context.getString(R.string.toman));
            // An old price of "0", compared as a string, means there is no previous price, so
            // nothing extra is shown.
            if(!verticalListItem.getOldPrice().equalsIgnoreCase("0")) {
                // Layout "1" adds the currency label to the old price, while other layouts show
                // the amount alone.
                if(((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1"))
                    holder.oldPriceView.setText(GC.toPersianMoney(verticalListItem.getOldPrice()) + " " + context.getString(R.string.toman));
                else
                    holder.oldPriceView.setText(GC.toPersianMoney(verticalListItem.getOldPrice()));

                // OR-ing keeps the view's existing paint flags and adds strike-through on top of
                // them.
                holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceView.setGravity(Gravity.LEFT);
                holder.oldPriceView.setVisibility(View.VISIBLE);
            }
        } else {
            String stringHint = GC.getProductStatus(context,verticalListItem.getProductStatus());
            holder.priceView.setText(stringHint);
        }

        // The add button is shown only when the add_basket_on_thumb config is on, the product has
        // no variants and its status is 1.
        if(GC.getAppBoolConfig(context,"config","add_basket_on_thumb") && !verticalListItem.getHasVariant() && verticalListItem.getProductStatus() == 1)
            holder.addToBasket.setVisibility(View.VISIBLE);
        else if(holder.addToBasket != null) //the button is only bound when add_basket_on_thumb was enabled at view creation
            holder.addToBasket.setVisibility(View.GONE);

        // Clearing the image and showing the placeholder first keeps a recycled row from showing
        // the previous product's picture while the new one loads.
        holder.imageView.setImageBitmap(null);
        holder.placeHolder.setVisibility(View.VISIBLE);
        if (!verticalListItem.getImageUrl().isEmpty())
        {
            RequestOptions myOptions = new RequestOptions();
            // Layout "2" gets corners rounded with a radius of 5 pixels, while layout "1" keeps
            // the default empty options.
            if(((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("2"))
                myOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(verticalListItem.getImageUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // Returning false leaves failure handling to Glide, and the placeholder stays
                    // visible.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The placeholder is hidden only once a drawable is ready, and returning false
                    // still lets Glide set that drawable on the ImageView.
                    holder.placeHolder.setVisibility(View.GONE);

                    return false;
                }
            }).override(GC.getScreenBounds(context,1));
            thumbnailRequest.apply(myOptions).into(holder.imageView);
        }

        final MyViewHolder currentHolder = holder;
        // Posting runs the sizing after pending layout work, when getWidth is likely to report the
        // real width; the cache below covers the case where the width is still 0.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                int width = currentHolder.imageView.getWidth();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) currentHolder.imageView.getLayoutParams();
                // Only an image whose height is not yet fixed is sized here, so a recycled view
                // keeps the height set on an earlier bind.
                if (params2.height <= 0) {
                    // Both layout styles use the same ratio thumbImage[2]; for example, a width of
                    // 300 and a ratio of 1.2 give Math.round(360.0) = 360.
                    if (((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1")) {
                        params2.height = Math.round((width * ((AppStarter) context.getApplicationContext()).thumbImage[2]));
                    }
                    else if (((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("2")) {
                        params2.height = Math.round((width * ((AppStarter) context.getApplicationContext()).thumbImage[2]));
                    }
                    // A height of zero or less, from a zero width or ratio, falls back to the
                    // height cached earlier for the same style; a positive height is stored for
                    // later rows instead.
                    if(params2.height <=0)
                    {
                        // Any status other than "1" maps to slot 1, including a status for which
                        // neither branch above set a height.
                        int viewStatus= ((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1")?1:2;
                        params2.height = vrticalThumbImageHeight[viewStatus - 1];
                    }
                    else
                    {
                        int viewStatus= ((AppStarter) context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1")?1:2;
                        vrticalThumbImageHeight[viewStatus - 1] = params2.height;
                    }
                    currentHolder.imageView.setLayoutParams(params2);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return verticalList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private String id;
        private String title;
        private TypefacedTextView titleView;
        private TypefacedTextView priceView;
        private TypefacedTextView oldPriceView;
        private ImageView imageView;
        private ImageView placeHolder;
        private FrameLayout addToBasket;
        RelativeLayout productThumb;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            titleView = (TypefacedTextView)view.findViewById(R.id.title);
            priceView = (TypefacedTextView)view.findViewById(R.id.price);
            oldPriceView = (TypefacedTextView)view.findViewById(R.id.old_price);
            imageView = (ImageView)view.findViewById(R.id.thumbImage);
            placeHolder = (ImageView)view.findViewById(R.id.place_holder);
            productThumb = (RelativeLayout) view.findViewById(R.id.thumb_box);
            // The add button is looked up and wired only when this config is on at creation, so in
            // other holders the field stays null.
            if(GC.getAppBoolConfig(context,"config","add_basket_on_thumb"))
            {
                addToBasket = (FrameLayout)itemView.findViewById(R.id.add_to_basket);
                addToBasket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id field is read at click time, so the callback gets the product
                        // bound most recently to this holder.
                        onAddClickInterface.onAddClickListener(id);
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // The id and title stored at bind time are passed along with the thumbnail ImageView.
            onThumbClickInterface.onThumbClickListener(id,title,imageView);
        }
        public void setId(String id){
            this.id = id;
        }
        public void setTitle(String title){
            this.title = title;
        }
    }
    public interface OnThumbClickInterface
    {
        /**
         * Receives taps on a whole row.
         */
        void onThumbClickListener(String id,String title,ImageView imageView);
    }
    public interface OnAddClickInterface
    {
        /**
         * Receives taps on a row's add button, with the product id.
         */
        void onAddClickListener(String id);
    }
    public interface showRecycler
    {
        void showRecycleView();
    }
}
