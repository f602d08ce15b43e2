/*
 * Shows banner images in a RecyclerView, one SliderImageItem per row. Each holder sizes its image
 * to 90% of the screen width, with the aspect ratio set by the constructor's dimension point, and
 * loads the image with Glide. On a tap, the holder sends the item's link to a GetPageInfo lookup,
 * to a web address or to an activity in the app's own package. addItems appends to the list passed
 * in and redraws everything.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.items.SliderImageItem;

import java.util.ArrayList;
import java.util.List;

public class ScrollingAdapter extends RecyclerView.Adapter<ScrollingAdapter.ModelViewHolder> {

    private List<SliderImageItem> dataList = new ArrayList<>();
    Context context;
    private final OnItemClickListener itemClickListener;
    /**
     * Gives the width (x) and height (y) of the banner aspect ratio; if either is 0, the image
     * keeps its size from the layout.
     */
    Point dimension;
    /**
     * This is true when the first item is marked transparent, and it is set only in the
     * constructor.
     */
    boolean transparent = false;
    public ScrollingAdapter(List<SliderImageItem> dataList, Context context,OnItemClickListener itemClickListener, Point dimension) {

        this.dataList = dataList;
        this.context = context;
        this.itemClickListener = itemClickListener;
        // Only the first item decides the transparent flag, and a null or empty list leaves it
        // false.
        if(dataList!=null && dataList.size() > 0) {
            if (this.dataList.get(0).getTransparent())
                transparent = true;
        }
        this.dimension = dimension;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrolling_banners_holder, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {

        // A null list or an out-of-range position is skipped, leaving the holder with whatever it
        // showed before.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            final SliderImageItem data = dataList.get(position);
            holder.bind(data, itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends to the list given to the constructor and redraws every row.
     */
    public void addItems(List<SliderImageItem> postItems) {
        dataList.addAll(postItems);
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(String URl,String Title);
    }
    class ModelViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout itemLyout;
        private ImageView thumbImage;
        ModelViewHolder(View itemView){
            super(itemView);
            itemLyout = (FrameLayout) itemView.findViewById(R.id.item_layout);
            thumbImage = (ImageView) itemView.findViewById(R.id.thumb_image);

            // The selectable foreground drawable is applied only on API 23 and above.
            if(Build.VERSION.SDK_INT >= 23) {
                itemLyout.setForeground(GC.getSelectedItemDrawable(context));
            }
        }
        public void bind(final SliderImageItem data, final OnItemClickListener listener) {
            // For example, a screen width of 1080 gives 972, and subtracting 16 + 16 margins gives
            // a width of 940; with dimension 600x300, the height is Math.round(940 * 0.5) = 470.
            if (dimension.x != 0 && dimension.y != 0) {
                RecyclerView.LayoutParams viewHolderParams = (RecyclerView.LayoutParams) itemLyout.getLayoutParams();
                int viewHolderMargin = viewHolderParams.rightMargin + viewHolderParams.leftMargin;
                float viewHolderWidth = (GC.getScreenWidth(context) * 9) / 10; //viewholder takes 90% of the screen width so part of the next one shows
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbImage.getLayoutParams();
                params.width = Math.round(viewHolderWidth) - viewHolderMargin;
                params.height = Math.round(params.width * ((float) dimension.y / (float) dimension.x));
                thumbImage.setLayoutParams(params);
            }

            String imgUrl;
            // Links starting with "http" are used as they are, and others are prefixed with
            // GC.siteStaticFiles. Both are passed through GC.makeImageUrlByDeviceWidth with 1 and
            // 0 as the last arguments.
            if(data.getImageUrl().startsWith("http"))
                imgUrl = GC.makeImageUrlByDeviceWidth(context, data.getImageUrl(), 1,new Point(0, 0).x);
            else
                imgUrl = GC.makeImageUrlByDeviceWidth(context, GC.siteStaticFiles(context) + data.getImageUrl(), 1,new Point(0, 0).x);

            // An empty URL clears the image so that a recycled holder does not keep a previous
            // banner.
            if (!imgUrl.isEmpty())
            {
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(imgUrl).override(GC.getScreenBounds(context,1));
                thumbnailRequest.into(thumbImage);
            }
            else
                thumbImage.setImageBitmap(null);

            // The listener is replaced on each bind, so it always refers to the item bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link makes the tap do nothing.
                    if(!data.getLink().isEmpty()) {
                        // Links on the site address are passed with the item title to GetPageInfo
                        // instead of being opened directly, except those under the static-files
                        // folder.
                        if(data.getLink().startsWith(context.getString(R.string.site_address)) && !data.getLink().startsWith(((AppStarter)context.getApplicationContext()).siteStaticFolder)) {
                            //********* understand if link is web link or app link *********
                            new GetPageInfo(context).
                                    execute(data.getLink(),data.getTilte());
                        } else {
                            if (data.getLink().startsWith("http")) {//open as a web address
                                GC.gotoWebAddress(data.getLink(), context);
                            } else {
                                // Any other link is taken as a class name relative to the app
                                // package; for example, Cart becomes the package name followed by
                                // .Cart. A missing class or a failed start is logged and reported
                                // with a link_not_found toast.
                                try {
                                    Intent intent = new Intent(context, Class.forName(context.getPackageName() + "." + data.getLink()));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    GC.monitorLog(e.toString());
                                    GC.makeToast(context, context.getString(R.string.link_not_found));
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
