/*
 * Binds product thumbnails in a RecyclerView and runs a once-a-second countdown shown in a
 * separate view. The constructor starts a java.util.Timer that fires every 1000 ms while the
 * application's mainActivityinMemory flag is true. On each tick it posts a runnable to a Handler
 * tied to the constructing thread. The runnable lowers the first item's timerEnd by one and writes
 * GC.makeIncredibleTime text into remaining_time_txt inside incredibleView. When the flag turns
 * false the TimerTask cancels itself. Each row sizes its image from product_thumb_width and
 * thumbImage[2], shows price or status text, loads the image with Glide, and reports id, title and
 * image view to OnItemClicked.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.IncredibleProductsItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ThumbIncredibleAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the application in the constructor; used only there, to read serverTime.
     */
    private DBHelper localDB = null;

    private final OnItemClicked itemClicked;
    private ArrayList<IncredibleProductsItem> mDataSet;
    Context context;
    IncredibleThumbInterface incredibleThumbInterface;
    /**
     * The reference time for every countdown calculation, read once from info record 10 and never
     * refreshed.
     */
    long serverTime;
    View incredibleView;
    private Timer updateTimer;
    private Handler updateTimeHandler;
    private Runnable updateTimeRunnable;

    public ThumbIncredibleAdapter(ArrayList<IncredibleProductsItem> dataArgs, Context context, View incredibleView, IncredibleThumbInterface incredibleInterface, OnItemClicked listener) {
        this.context = context;
        this.mDataSet = dataArgs;

        // A Handler built with no Looper argument binds to the current thread's Looper. The
        // constructor must therefore run on a looper thread, normally the main thread, so that the
        // runnable can touch views. The runnable also cannot run until the constructor returns, so
        // serverTime is already set by the first tick.
        updateTimeHandler = new Handler();
        this.incredibleView = incredibleView;
        // The timer stops when the widget leaves the window, as when its screen is destroyed, and
        // starts again when it comes back.
        incredibleView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (updateTimer == null) {
                    startUpdateTimer();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (updateTimer != null) {
                    updateTimer.cancel();
                    updateTimer = null;
                }
            }
        });
        updateTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // Only item 0 drives the countdown, so mDataSet must hold at least one item
                // whenever the timer fires, or get(0) throws.
                IncredibleProductsItem item = mDataSet.get(0);
                // The value counts down by one per second and stops at 1; for example 500 becomes
                // 499 and 1 stays 1.
                if (item.getTimerEnd() > 1) {
                    item.setTimerEnd(item.getTimerEnd() - 1);
                }

                // timeZone is treated as hours and multiplied by 3600; for example 3.5 subtracts
                // 12600 from timerEnd, and the int cast truncates any fraction.
                Date timeEnd = new Date(item.getTimerEnd() - (int) (((AppStarter)context.getApplicationContext()).timeZone * 3600));
                long different = GC.getTimeDifferent(context, timeEnd, serverTime);
                // The label is rewritten only while the difference is non-negative. After the
                // deadline it keeps its last text.
                if (different >= 0) {
                    fillThumbIncredibleTime(item, incredibleView);
                }
            }
        };

        startUpdateTimer();

        this.incredibleThumbInterface = incredibleInterface;

        localDB = ((AppStarter) this.context.getApplicationContext()).appDB;
        // parseLong throws NumberFormatException if record 10 is not a plain integer string.
        serverTime = Long.parseLong(localDB.getInfoData(10));

        itemClicked = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.incredible_infinity_product_thumb, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Out-of-range positions are skipped, so the row keeps its previous contents.
        if (mDataSet != null && position >= 0 && position < mDataSet.size()) {
            viewHolder.bind(mDataSet.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


    public void addItems(List<IncredibleProductsItem> items) {
        mDataSet.addAll(items);
        notifyDataSetChanged();
    }


    private void startUpdateTimer() {
        // The first run comes after a 1000 ms delay, then every 1000 ms, on the Timer's own
        // background thread; only the Handler post touches the UI.
        final Timer timer = new Timer();
        updateTimer = timer;
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
              if (((AppStarter)context.getApplicationContext()).mainActivityinMemory) {
                  updateTimeHandler.post(updateTimeRunnable);
              } else {
                  // This stops the whole Timer and its thread; no further ticks are posted after
                  // the flag goes false.
                  timer.cancel();
              }
          }
        }, 1000, 1000);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (updateTimer == null) {
            startUpdateTimer();
        }
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }



    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TypefacedTextView titleView;
        private String title;
        private String id;
        private ImageView imageView;
        private ImageView placeHolder;
        private TypefacedTextView priceView;
        private TypefacedTextView oldPriceView;
        private TypefacedTextView offTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The holder is its own click listener, and onClick reads the id and title fields that
            // bind last set, so a recycled row reports its current item.
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.title);
            priceView = itemView.findViewById(R.id.price);
            oldPriceView = itemView.findViewById(R.id.old_price);
            imageView = itemView.findViewById(R.id.thumb_image);
            placeHolder = itemView.findViewById(R.id.place_holder);
            offTextView = itemView.findViewById(R.id.off_text);
        }


        @Override
        public void onClick(View view) {
            itemClicked.onItemClicked(id, title, imageView);
        }


        public void setId(String productId) {
            id = productId;
        }


        public void setTitle(String productTitle) {
            title = productTitle;
        }


        public void bind(IncredibleProductsItem data) {
            int padding = 0;

            //Set thumb image width to 'product_thumb_width' from dimens.xml minus the parent's padding
            //and calculate its height according to 'thumbImage[2]'.
            ViewParent parent = imageView.getParent();
            if (parent != null) {
                // Right padding is doubled on the assumption that left padding is equal. For
                // example, product_thumb_width 150px with 8px padding gives a width of 134; with a
                // ratio of 1.25 the height is round(167.5), which is 168.
                padding = ((View)parent).getPaddingRight() * 2;
            }

            float fullWidth = context.getResources().getDimension(R.dimen.product_thumb_width);
            // The cast requires the image's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = Math.round(fullWidth) - padding;
            params.height = Math.round(params.width * ((AppStarter)context.getApplicationContext()).thumbImage[2]);
            imageView.setLayoutParams(params);

            setId(data.getId());
            setTitle(data.getTitle());

            titleView.setText(data.getTitle());

            // Status 1 shows old price, price with currency and discount label. Every other status
            // shows GC.getProductStatus text and hides old price and discount with INVISIBLE, so
            // they still take their space.
            if (data.getProductStatus() == 1) {
                oldPriceView.setText(GC.toPersianMoney(data.getOldPrice()));
                oldPriceView.setVisibility(View.VISIBLE);
                priceView.setText(GC.toPersianMoney(data.getPrice()) + " " + context.getString(R.string.toman));

                String percent = GC.toPersianNumber(String.valueOf(data.getOffPercent()));
                // The layout's tag picks the label form: "notag" adds the localized off word after
                // the percent, and any other tag shows only the percent. The tag must be non-null,
                // or equals throws.
                if (offTextView.getTag().equals("notag")) {
                    offTextView.setText(GC.toPersianNumber(percent + "% " + context.getString(R.string.off)));
                } else {
                    offTextView.setText(percent + "%");
                }
                offTextView.setVisibility(View.VISIBLE);
            } else {
                oldPriceView.setVisibility(View.INVISIBLE);
                offTextView.setVisibility(View.INVISIBLE);
                String productStatus = GC.getProductStatus(context, data.getProductStatus());
                priceView.setText(productStatus);
            }

            // The previous bitmap is cleared and the placeholder shown because holders are
            // recycled. The placeholder is hidden only when Glide succeeds, so it stays for an
            // empty image URL or a failed load.
            imageView.setImageBitmap(null);
            placeHolder.setVisibility(View.VISIBLE);
            if (!data.getImage().isEmpty()) {
                Glide.with(context)
                        .load(data.getImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide continue its normal failure handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                placeHolder.setVisibility(View.GONE);

                                // Returning false lets Glide still put the drawable into imageView
                                // itself.
                                return false;
                            }
                        })
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(imageView);
            }

        }

    }



    public interface OnItemClicked {
        void onItemClicked(String id, String title, ImageView imageView);
    }



    public interface IncredibleThumbInterface {
        void incredibleThumbRefreshTime(IncredibleProductsItem incredibleItem);
    }



    /**
     * Looks up remaining_time_txt inside the given view on each tick, so that view must contain
     * this id.
     */
    private void fillThumbIncredibleTime(IncredibleProductsItem incredibleItem, View incredibleViewPager) {
        Date timeEnd = new Date(incredibleItem.getTimerEnd() - (int) (((AppStarter) context.getApplicationContext()).timeZone * 3600));
        String txt = GC.makeIncredibleTime(context, timeEnd, serverTime);
        TypefacedTextView timeRemaining = incredibleViewPager.findViewById(R.id.remaining_time_txt);
        timeRemaining.setText(txt);
    }


}
