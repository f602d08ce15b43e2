/*
 * Binds a horizontal RecyclerView of product thumbnails. It picks one of nine item layouts by the
 * theme string and fills each card with a title, a price, a struck-through old price, a discount
 * percentage and a rounded image loaded by Glide. onCreateViewHolder inflates the themed layout
 * and may resize the thumb box to fit the screen, the ViewHolder constructor finds the views and
 * wires the clicks, and bind resets and refills every view because holders are recycled. The
 * padding fields and lastPosition are shared by all holders through the adapter. Card taps go to
 * OnThumbClickInterface, and in theme "9" the basket button sends the item id to
 * OnAddClickInterface.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import java.util.List;

public class ProductHorizontalAdapter
        extends RecyclerView.Adapter
{
    /**
     * Padding of the old-price view as the layout defines it. Each new ViewHolder reads it, and
     * bind puts it back whenever an old price is shown.
     */
    int leftPadding = 0;
    int rightPadding = 0;
    /**
     * Highest adapter position that has played the scroll-in animation, shared by all holders.
     */
    int lastPosition = 0;
    Context context;
    String theme;
    boolean ifRelated;
    String fromWhere;
    private ArrayList<ProductThumbItem> mDataSet;
    public OnThumbClickInterface onThumbClickInterface;
    public OnAddClickInterface onAddClickInterface;

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * The id and title are refreshed on each bind, so the click callbacks report the item
         * currently shown.
         */
        private String id;
        private String title;
        private TypefacedTextView titleView;
        private TypefacedTextView priceView;
        private TypefacedTextView oldPriceView;
        private ImageView imageView;
        private ImageView placeHolder;
        private TypefacedTextView offTextView;
        private FrameLayout addToBasket;
        /**
         * The layout's gravity for the price view, kept so bind can restore it after an
         * unavailable product has centred the text.
         */
        private int priceGravity;

        public ViewHolder(View itemView)
        {
            super(itemView);

            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.title);
            priceView = itemView.findViewById(R.id.price);
            priceGravity = priceView.getGravity();
            oldPriceView = itemView.findViewById(R.id.old_price);
            imageView = itemView.findViewById(R.id.thumb_image);
            placeHolder = itemView.findViewById(R.id.place_holder);
            offTextView = itemView.findViewById(R.id.off_text);

            leftPadding = oldPriceView.getPaddingLeft();
            rightPadding = oldPriceView.getPaddingRight();

            // Only the theme "9" layout has a basket button, so addToBasket stays null in every
            // other theme and bind touches it only under the same check.
            if(theme.equalsIgnoreCase("9"))
            {
                addToBasket = itemView.findViewById(R.id.add_to_basket);
                addToBasket.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        onAddClickInterface.onAddClickListener(id);
                    }
                });
            }

            // In related lists the image gets no transition name, so it takes no part in
            // shared-element transitions.
            if(ifRelated)
                imageView.setTransitionName(null);
        }

        @Override
        public void onClick(View v)
        {
            onThumbClickInterface.onThumbClickListener(id, title, imageView);
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void bind(final ProductThumbItem item)
        {
            // The image width is the thumb width minus twice the parent's right padding, and the
            // height is that width times the third thumbImage entry of AppStarter. For example, a
            // 300px thumb with 10px padding gives 280px wide, and a factor of 1.5 gives 420px
            // high.
            int parentPadding = 0;
            View parentView = (View)imageView.getParent();

            if(parentView != null)
                parentPadding = parentView.getPaddingRight() * 2;

            float thumbWidth =  context.getResources().getDimension(R.dimen.product_thumb_width);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = Math.round(thumbWidth) - parentPadding;
            params.height = Math.round((params.width) * ((AppStarter) context.getApplicationContext()).thumbImage[2]);
            imageView.setLayoutParams(params);

            if(GC.getAppBoolConfig(context, "config", "animation_tnumb_scroll"))
            {
                // Only items past position 10 and beyond every position already animated slide in,
                // so the first items and items scrolled back into view don't replay it.
                if(getAdapterPosition() > lastPosition && getAdapterPosition() > 10)
                {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.thumb_from_left);
                    itemView.startAnimation(animation);
                    lastPosition = getAdapterPosition();
                }
            }

            setId(item.getUniqueId());
            setTitle(item.getTitle());
            titleView.setText(item.getTitle());

            // The discount badge starts hidden on each bind. Theme "7" keeps its space with
            // INVISIBLE, while the other themes collapse it.
            if(offTextView != null)
            {
                if(theme.equalsIgnoreCase("7"))
                    offTextView.setVisibility(View.INVISIBLE);
                else
                    offTextView.setVisibility(View.GONE);
            }

            // Themes "2", "7" and "8" keep the old price's space while it is hidden, and the
            // others collapse it.
            if(theme.equalsIgnoreCase("2") || theme.equalsIgnoreCase("7") || theme.equalsIgnoreCase("8"))
                oldPriceView.setVisibility(View.INVISIBLE);
            else
                oldPriceView.setVisibility(View.GONE);

            // Padding is cleared so a hidden old price adds no space. It is restored below only
            // when an old price is shown.
            oldPriceView.setPadding(0, 0, 0, 0);

            // Status 1 shows the price in toman. Any other status shows GC's status text centred
            // in the price field instead.
            if(item.getProductStatus() == 1)
            {
                priceView.setGravity(priceGravity);
                priceView.setText(GC.toPersianMoney(item.getPrice()) + " " + context.getString(R.string.toman));

                // An old price of "0" means no discount, so the old price and the badge stay
                // hidden.
                if(!item.getOldPrice().equalsIgnoreCase("0"))
                {
                    oldPriceView.setPadding(leftPadding, 0, rightPadding, 0);
                    oldPriceView.setText(GC.toPersianMoney(item.getOldPrice()));
                    oldPriceView.setVisibility(View.VISIBLE);
                    oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    if(offTextView != null)
                    {
                        int newPrice = Integer.parseInt(item.getPrice());
                        int oldPrice = Integer.parseInt(item.getOldPrice());

                        if(oldPrice > 0)
                        {
                            // The discount is rounded to a whole percent, e.g. old 200000 and new
                            // 150000 give 50000/200000*100 = 25, shown as 25%.
                            float offPercent = Math.round((((float)(oldPrice - newPrice)/oldPrice) * 100));

                            // A badge tagged "unit" in its layout adds the localized off text
                            // after the percent sign.
                            if(offTextView.getTag() != null && offTextView.getTag().equals("unit"))
                                offTextView.setText(GC.toPersianNumber(String.format("%.0f", offPercent)) + "% " + context.getString(R.string.off));
                            else
                                offTextView.setText(GC.toPersianNumber(String.format("%.0f", offPercent)) + "%");

                            offTextView.setVisibility(View.VISIBLE);
                        }
                        else
                            offTextView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else
            {
                priceView.setGravity(Gravity.CENTER_HORIZONTAL);
                String productStatus = GC.getProductStatus(context, item.getProductStatus());
                priceView.setText(productStatus);
            }

            if(theme.equalsIgnoreCase("9"))
            {
                // The basket button shows only for available products that have no variants.
                if(!item.getHasVariant() && item.getProductStatus() == 1)
                    addToBasket.setVisibility(View.VISIBLE);
                else
                    addToBasket.setVisibility(View.INVISIBLE);
            }


            // The recycled image is cleared and the placeholder is shown first. The placeholder is
            // hidden only when Glide delivers the image, so it stays after a failed load or when
            // the URL is empty.
            imageView.setImageBitmap(null);
            placeHolder.setVisibility(View.VISIBLE);

            if(!item.getImageUrl().isEmpty())
            {
                Glide.with(context).load(item.getImageUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling, including setting the image into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        placeHolder.setVisibility(View.GONE);
                        return false;
                    }
                }).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imageView);
            }

            itemView.post(new Runnable()
            {
                @Override
                public void run()
                {

                }
            });
        }
    }

    public ProductHorizontalAdapter(ArrayList<ProductThumbItem> dataSet, Context context, String theme, OnThumbClickInterface onThumbClickInterface, OnAddClickInterface onAddClickInterface, boolean ifRelated, String fromWhere)
    {
        this.context = context;
        mDataSet = dataSet;
        this.theme = theme;
        this.onThumbClickInterface = onThumbClickInterface;
        this.onAddClickInterface = onAddClickInterface;
        this.ifRelated = ifRelated;
        this.fromWhere = fromWhere;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
		// Layout 1 is the default, so a theme outside "1" to "9" still gets a layout.
		int layoutId = R.layout.infinity_products1;
		GC.monitorLog("theme: " + theme);
        switch (theme)
        {
            case "1":
                layoutId = R.layout.infinity_products1;
                break;
			case "2":
				layoutId = R.layout.infinity_products2;
				break;
			case "3":
				layoutId = R.layout.infinity_products3;
				break;
			case "4":
				layoutId = R.layout.infinity_products4;
				break;
			case "5":
				layoutId = R.layout.infinity_products5;
				break;
			case "6":
				layoutId = R.layout.infinity_products6;
				break;
			case "7":
				layoutId = R.layout.infinity_products7;
				break;
			case "8":
				layoutId = R.layout.infinity_products8;
                break;
            case "9":
                layoutId = R.layout.infinity_products9;
                break;
        }

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        // When fit_screen_thumbs is on and the screen is more than 10dp wider than one thumb, the
        // thumb box width comes from GC.getDynamicThumbWidthInPx. For example, a 300px thumb at
        // density 2 is 150dp, so the screen must exceed 160dp.
        if(GC.getAppBoolConfig(context, "config", "fit_screen_thumbs")
        && ((AppStarter) context.getApplicationContext()).screenWidthInDIP > ((int)(context.getResources().getDimension(R.dimen.product_thumb_width) / context.getResources().getDisplayMetrics().density)) + 10)
        {
            View thumbBoxLayout = v.findViewById(R.id.thumb_box);

            if(ifRelated)
                thumbBoxLayout.setTransitionName(null);

            ViewGroup.LayoutParams params = thumbBoxLayout.getLayoutParams();
            params.width = Math.round(GC.getDynamicThumbWidthInPx((int)context.getResources().getDimension(R.dimen.product_thumb_width), false, GC.dpToPx(5), GC.getScreenWidth(context)));
            thumbBoxLayout.setLayoutParams(params);
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        ViewHolder holder = ((ViewHolder)viewHolder);
        // Positions outside the data set are skipped without binding.
        if(mDataSet != null && position >= 0 && position < mDataSet.size())
        {
                holder.bind(mDataSet.get(position));
        }
    }

    @Override
    public int getItemCount()
    {
        return mDataSet.size();
    }

    /**
     * Appends to the list passed to the constructor, which the adapter reads directly, and then
     * redraws every row.
     */
    public void addItems(List<ProductThumbItem> items)
    {
        mDataSet.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnThumbClickInterface
    {
        void onThumbClickListener(String id, String title, ImageView imageView);
    }

    public interface  OnAddClickInterface
    {
        void onAddClickListener(String id);
    }
}
