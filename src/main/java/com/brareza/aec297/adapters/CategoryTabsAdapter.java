/*
 * Builds the rows of a list of category tabs from StickyPageItem entries, each row with a title
 * and an icon. getView reuses a recycled row through a ViewHolder kept in the view's tag. It uses
 * the menu title, or the page title when the menu title is empty. The icon comes from the same
 * field either way: as a URL it is loaded with Glide and sized to its intrinsic dimensions, capped
 * at 55 dp; otherwise the text is parsed as SVG markup. When the navigation bar config is "1", the
 * last row gets extra bottom padding.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.StickyPageItem;

import java.util.List;

public class CategoryTabsAdapter extends ArrayAdapter<StickyPageItem> {

    int lastItemPosition=0;
    Context context;
    List<StickyPageItem> items;

    public CategoryTabsAdapter(Context context, int resource, List<StickyPageItem> entryArrayList) {
        super(context, resource, entryArrayList);
        items=entryArrayList;
        this.context=context;
        // Index of the last row, fixed at construction; an empty list gives -1, which no position
        // matches.
        lastItemPosition= entryArrayList.size() - 1;

    }

    class ViewHolder {
        TypefacedTextView title;
        SVGImageView thumbImage;
        LinearLayout stickyItemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder1 = null;

        // First use inflates the row and caches its views in a ViewHolder set as the tag; recycled
        // rows get the holder back from the tag instead of calling findViewById again.
        if (convertView == null) {
            viewHolder1 = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.category_page_sticky_items , parent, false);
            viewHolder1.title = (TypefacedTextView) convertView.findViewById(R.id.text);
            viewHolder1.thumbImage = convertView.findViewById(R.id.thumbImage);
            viewHolder1.stickyItemLayout = convertView.findViewById(R.id.sticky_item_layout);
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder) convertView.getTag();
        }

        final StickyPageItem stickyPageItem = getItem(position);
        if (stickyPageItem != null) {
            String title;
            // An empty menu title falls back to the page title.
            if (items.get(position).getMenuTitle().isEmpty()){
                title= items.get(position).getPageTitle();
            }else{
                title=items.get(position).getMenuTitle();
            }

            viewHolder1.title.setText(title);

            String iconLink=items.get(position).getPageImage();
            viewHolder1.thumbImage.setBackgroundResource(0);
            Glide.with(context).load("").into(viewHolder1.thumbImage);

            // A non-empty icon value is treated as a URL when GC.isValidUrl accepts it, and as SVG
            // markup text otherwise.
            if(!GC.StringIsNullOrEmpty(iconLink)){
                if(GC.isValidUrl(iconLink)){

                    // A final copy of the holder so the anonymous Glide listener can reach the
                    // image view.
                    final ViewHolder finalViewHolder = viewHolder1;
                    Glide.with(context).load(iconLink)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure in its usual
                                    // way.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    int Width=resource.getIntrinsicWidth();
                                    int Height=resource.getIntrinsicHeight();
                                    ViewGroup.LayoutParams params = finalViewHolder.thumbImage.getLayoutParams();
                                    // The natural size is kept only when both sides are under 55:
                                    // a 40x30 icon becomes 40x30 dp, while an 80x20 icon is set to
                                    // 55x55 dp.
                                    if(Width<55 && Height<55 ){
                                        params.width = GC.dpToPx(Width);
                                        params.height = GC.dpToPx(Height);
                                    }else{
                                        params.width = GC.dpToPx(55);
                                        params.height = GC.dpToPx(55);
                                    }

                                    finalViewHolder.thumbImage.setLayoutParams(params);
                                    // Returning false lets Glide still place the drawable into the
                                    // image view after the size change.
                                    return false;
                                }
                            }).into(viewHolder1.thumbImage);
                }else{
                    try{
                        viewHolder1.thumbImage.setBackgroundResource(0);
                        // SVG.getFromString parses the string as SVG markup; a parse failure is
                        // caught and only logged.
                        SVG svg = SVG.getFromString(iconLink);
                        viewHolder1.thumbImage.setSVG(svg);
                    }catch (Exception e){
                        GC.monitorLog("Format of SVG Is Deprecated");
                    }
                }

            }

        }

        // Read from app config on every getView; only the value "1", ignoring case, turns on the
        // padding rule.
        if(GC.getAppStringConfig(getContext(),"config","enable_navigation_bar").equalsIgnoreCase("1")){
            if(position==lastItemPosition){
                // The last row gets 56 dp of bottom padding, and every other row is set back to 0
                // because a recycled view may have been the last row before; top padding is set to
                // 0 in both cases.
                viewHolder1.stickyItemLayout.setPadding(viewHolder1.stickyItemLayout.getPaddingLeft(),0,viewHolder1.stickyItemLayout.getPaddingRight(),GC.dpToPx(56));
            }else{
                viewHolder1.stickyItemLayout.setPadding(viewHolder1.stickyItemLayout.getPaddingLeft(),0,viewHolder1.stickyItemLayout.getPaddingRight(),0);
            }

        }


        return convertView;
    }

}
