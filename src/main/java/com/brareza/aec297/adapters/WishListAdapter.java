/*
 * Shows the user's wish list and lets each item be opened or removed. Tapping a row opens
 * ProductPage with the item's uniqueId and productTitle. Tapping the remove button starts a
 * SetProductWish task with the wish URL and product id, and only one task may run at a time. The
 * task reports back through getWishStatus. When id is -1 and the product is no longer wished, the
 * row at the reported position is removed, and emptying the list calls the ifListEmpty callback.
 * Image heights are set after layout from width and the thumbImage ratio, with a per-view-status
 * fallback.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.SetProductWish;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.WishListItem;

import java.util.ArrayList;
import java.util.List;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishViewHolder> implements SetProductWish.SetWish {
    private List<WishListItem> dataList = new ArrayList<WishListItem>();
    /**
     * The last positive image height: index 0 when categoryViewStatus is "1", index 1 otherwise;
     * used when the measured width is still 0.
     */
    private int[] vrticalThumbImageHeight = new int[2];
    /**
     * Non-null while a wish request is running; getWishStatus sets it back to null.
     */
    SetProductWish mWishAsyncTask = null;
    Context context;
    /**
     * Called by removeAt once the last item is gone.
     */
    public ifListEmpty onWishListEmpty;

    public interface ifListEmpty {
        void onWishListEmpty();
    }

    public WishListAdapter(List<WishListItem> dataArgs, Context baseContext, ifListEmpty fListEmpty) {
        this.context = baseContext;
        this.onWishListEmpty = fListEmpty;
        this.dataList = dataArgs;
    }


    @Override
    public WishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wishlist_item_layout, parent, false);

        return new WishViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final WishViewHolder holder, int position) {
        WishListItem productItem = dataList.get(position);
        holder.setId(productItem.getUniqueId());
        holder.setTitle(productItem.getTitle());

        holder.titleView.setText(productItem.getTitle());

        // Old price is hidden and the price centered on every bind, because recycled holders may
        // carry the discounted layout; only the discount branch below changes them back.
        holder.oldPriceView.setVisibility(View.GONE);
        holder.priceView.setGravity(Gravity.CENTER_HORIZONTAL);

        if (productItem.getProductStatus() == 1) {
            holder.priceView.setText(GC.toPersianMoney(productItem.getPrice()) + " " + context.getString(R.string.toman));
            // An old price of "0" means no discount; otherwise the old price is shown struck
            // through and the price moves left. With categoryViewStatus "1" the old price also
            // gets the currency word.
            if (!productItem.getOldPrice().equalsIgnoreCase("0")) {
                if (((AppStarter)context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1")) {
                    holder.oldPriceView.setText(GC.toPersianMoney(productItem.getOldPrice()) + " " + context.getString(R.string.toman));
                } else {
                    holder.oldPriceView.setText(GC.toPersianMoney(productItem.getOldPrice()));
                }
                // OR-ing keeps the view's existing paint flags and adds strike-through.
                holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceView.setGravity(Gravity.LEFT);
                holder.oldPriceView.setVisibility(View.VISIBLE);
            }
        } else if (productItem.getProductStatus() == 2) {
            holder.priceView.setText(context.getString(R.string.coming_soon));
        } else if (productItem.getProductStatus() == 0) {
            holder.priceView.setText(context.getString(R.string.dont_exist));
        } else if (productItem.getProductStatus() == 3) {
            holder.priceView.setText(context.getString(R.string.madking_finished));
        } else if (productItem.getProductStatus() == 4) {
            holder.priceView.setText(context.getString(R.string.contact_for_info));
        }
        Glide.with(context)
                .load(productItem.getImageUrl())
                .into(holder.imageView);

        // Get the imageView width and set its height according
        // to the thumbnail ratio; fall back to the last known height for the current view status.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                int width  = holder.imageView.getWidth();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
                params.height = Math.round(width * ((AppStarter) context.getApplicationContext()).thumbImage[2]);

                if (params.height <= 0) {
                    // Maps the view status to 1 or 2 so that status minus 1 indexes the two-slot
                    // cache.
                    int status = 2;
                    if (((AppStarter)context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1"))
                        status = 1;

                    params.height = vrticalThumbImageHeight[status - 1];
                } else {
                    int status = 2;
                    if (((AppStarter)context.getApplicationContext()).categoryViewStatus.equalsIgnoreCase("1"))
                        status = 1;

                    vrticalThumbImageHeight[status - 1] = params.height;
                }

                holder.imageView.setLayoutParams(params);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }




    class WishViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TypefacedTextView titleView;
        private TypefacedTextView removeView;
        private TypefacedTextView priceView;
        private TypefacedTextView oldPriceView;
        private ImageView imageView;

        private String id;
        private String title;

        WishViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.thumb_image);
            removeView = itemView.findViewById(R.id.remove);
            priceView = itemView.findViewById(R.id.price);
            oldPriceView = itemView.findViewById(R.id.old_price);

            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While a request is running, further taps on any row are ignored and only
                    // logged.
                    if (mWishAsyncTask == null) {
                        mWishAsyncTask = new SetProductWish(WishListAdapter.this, context);
                        // The id is the one bind last stored in this holder, so the tap removes
                        // the row currently shown.
                        mWishAsyncTask.execute(context.getString(R.string.wish_product_url), id, String.valueOf(getAdapterPosition()));
                    } else {
                        // A wish request is already running.
                        GC.monitorLog("mWishAsyncTask is not null so Dont Run Wish Product");
                    }
                }
            });

        }


        public void setId(String productId) {
            id = productId;
        }


        public void setTitle(String productTitle) {
            title = productTitle;
        }


        /**
         * The extras come from the id and title last set in onBindViewHolder.
         */
        @Override
        public void onClick(View view) {
            Intent productIntent = new Intent(context, ProductPage.class);
            productIntent.putExtra("uniqueId", id);
            productIntent.putExtra("productTitle", title);

            context.startActivity(productIntent);
        }

    }



    public void addItems(List<WishListItem> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * The position must be within the list, or remove throws.
     */
    public void removeAt(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so their positions stay correct.
        notifyItemRangeChanged(position, dataList.size());

        // The empty callback runs only here, after a removal, and never from clearAll.
        if (dataList.size() <= 0) {
            onWishListEmpty.onWishListEmpty();
        }
    }


    public void clearAll() {
        // The size is taken before clearing, because notifyItemRangeRemoved needs the old count.
        int size = this.dataList.size();
        this.dataList.clear();
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public void getWishStatus(boolean result, String message, int id, int position) {
        GC.monitorLog("wished: " + result);
        if (id != -1) {
            GC.makeToast(context, message);
        } else {
            // The reply tells whether the product is still wished; a removed one is not.
            if (!result) {
                removeAt(position);
                GC.makeToast(context, context.getString(R.string.product_delete_from_wish));
            }
        }

        mWishAsyncTask = null;
    }
}
