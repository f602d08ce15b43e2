/*
 * Shows StickyPageItem entries as category tiles in a RecyclerView, as a horizontal strip or a
 * vertical list, and picks the tile layout from a theme string. In vertical mode the constructor
 * puts a built-in "all categories" entry with page id "-1" in front of the list. The adapter keeps
 * one highlighted row in lastSelected. The first bound row whose id matches selectedPageId sets
 * it, and each click moves it and re-binds the old row so that row's background is reset. Each
 * row's icon is parsed as SVG markup when it is not a valid URL, and is otherwise loaded with
 * Glide.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

public class ScrollingCategoryAdapter extends RecyclerView.Adapter<ScrollingCategoryAdapter.MyViewHolder> {
    /**
     * In vertical mode this is a new list owned by the adapter. In horizontal mode it is the
     * caller's own list object, assigned as is.
     */
    private ArrayList<StickyPageItem> horizontalList;
    Context context;
    /**
     * Compared case-insensitively with "vertical" and "horizontal". The constructor calls
     * equalsIgnoreCase on it, so it must not be null.
     */
    String scrollType = null;
    private final OnItemClickListener listener;
    /**
     * Adapter position of the highlighted vertical row, or -1 before any row is chosen.
     * onBindViewHolder and the click handler in bind both read and write it.
     */
    private int lastSelected = -1;
    /**
     * Checked against each bound item's page id only while lastSelected is still -1.
     */
    private String selectedPageId = null;
    private String[] pageColor = {"#6aa2ff", "#62c15d", "#ffa05b", "#ff423d", "#505fa8", "#6a6b72", "#58653a"};
    String theme;
    /**
     * The last row's own bottom padding, saved before it is replaced with 56dp. Other rows get
     * this value back when they reuse a view that was once the last row.
     */
    int paddingBottom = 0;


    public interface OnItemClickListener {
        void onItemClick(StickyPageItem item);
    }


    /**
     * Holds one tile's views plus copies of the bound item's fields. The background field is the
     * categoryThumb drawable from the inflated layout, and vertical rows are reset to it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private String id, title, module, menuTitle, imageUrl, order, parent;
        private TypefacedTextView titleView;
        private SVGImageView imageView;
        private LinearLayout thumbImageBox;
        private RelativeLayout categoryThumb;
        private Drawable background;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TypefacedTextView) view.findViewById(R.id.title);
            imageView = (SVGImageView) view.findViewById(R.id.thumb_image);
            thumbImageBox = (LinearLayout) view.findViewById(R.id.thumb_image_box);
            categoryThumb = (RelativeLayout) view.findViewById(R.id.category_thumb);
            // Read before any setBackgroundResource call, so it is the drawable the layout
            // defines.
            background = categoryThumb.getBackground();
        }

        /**
         * A new listener is set on each bind, so it always holds the item last bound to this
         * holder. On click the listener runs first. Then, in vertical mode only, the clicked view
         * is highlighted at once, the old row is re-bound, and the new position is saved.
         */
        public void bind(final StickyPageItem item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                    if (scrollType.equalsIgnoreCase("vertical")) {
                        view.setBackgroundResource(R.drawable.scrolling_category_selected);
                        // The old row's re-bind happens after lastSelected has already changed, so
                        // onBindViewHolder does not highlight it again. Clicking the row that is
                        // already selected skips this step.
                        if (lastSelected != -1 && lastSelected != getAdapterPosition()) {
                            notifyItemChanged(lastSelected);
                        }
                        lastSelected = getAdapterPosition();
                    }
                }
            });
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }


    /**
     * In vertical mode a non-empty input becomes the synthetic entry plus every input item. For
     * example, 3 categories give 4 rows with the synthetic entry at position 0. An empty input
     * leaves the list empty, with no synthetic entry. In horizontal mode the input list is used
     * directly.
     */
    public ScrollingCategoryAdapter(Context context, ArrayList<StickyPageItem> horizontalList, String scrollType, String selectedPageId, String theme, ScrollingCategoryAdapter.OnItemClickListener listener) {
        this.context = context;
        this.scrollType = scrollType;
        this.horizontalList = new ArrayList<>();
        this.listener = listener;
        this.selectedPageId = selectedPageId;
        this.theme = theme;
        if (this.scrollType.equalsIgnoreCase("vertical")) {
            if (horizontalList.size() > 0) {

                // vertical lists start with an "all categories" entry
                StickyPageItem itemCat = new StickyPageItem();
                // onBindViewHolder checks for id "-1" to hide the image on this entry.
                itemCat.setPageId("-1");
                itemCat.setPageTitle(this.context.getResources().getString(R.string.all_category));
                itemCat.setMenuTitle(this.context.getResources().getString(R.string.all_category));
                itemCat.setPageImage("");
                itemCat.setPageModule("2102");//module for page
                itemCat.setPageOrder("-1");
                itemCat.setPageParent(GC.getCategoriesParentId(context));
                this.horizontalList.add(itemCat);
                // The list holds only the synthetic entry here, so inserting at index 1 appends
                // after it.
                this.horizontalList.addAll(1,horizontalList);

            }
        } else {
            this.horizontalList = horizontalList;
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GC.monitorLog("theme: " + theme);
        // Themes "2" to "5" use scrolling_category2 to 5. Any other value, "1" included, uses
        // scrolling_category1. The theme must not be null.
        View view = theme.equalsIgnoreCase("2") ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolling_category2, parent, false) : theme.equalsIgnoreCase("3") ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolling_category3, parent, false) : theme.equalsIgnoreCase("4") ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolling_category4, parent, false) : theme.equalsIgnoreCase("5") ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolling_category5, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolling_category1, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binding runs in this order: background by theme and scroll type, the first highlight, bottom
     * padding for the navigation bar, the click listener, the title, and then the image reset and
     * load.
     */
    @Override
    public void onBindViewHolder(ScrollingCategoryAdapter.MyViewHolder holder, final int position) {
        final StickyPageItem item = this.horizontalList.get(position);
        // This is a 1-based index that cycles through seven thumb backgrounds. For position 9,
        // posthumb is 10, 10 % 7 = 3, so thumb3 is used. A multiple of 7 maps to thumb7.
        int posthumb = position + 1;
        // Only theme 2 in horizontal mode cycles backgrounds on thumbImageBox. Theme 1 always gets
        // a fixed background. Other vertical themes go back to the layout background, and other
        // horizontal themes keep whatever background the view already has.
        if (theme.equalsIgnoreCase("2") && scrollType.equalsIgnoreCase("horizontal")) {
            if (posthumb > 7) {
                // For values 1 to 7 this gives back the same number, so the guard only skips work
                // that changes nothing.
                posthumb = (posthumb - 1) % 7 + 1;
            }
            holder.thumbImageBox.setBackgroundResource(posthumb == 2 ?
                    R.drawable.scrolling_category_thumb2 :
                    posthumb == 3 ? R.drawable.scrolling_category_thumb3 :
                            posthumb == 4 ? R.drawable.scrolling_category_thumb4 :
                                    posthumb == 5 ? R.drawable.scrolling_category_thumb5 :
                                            posthumb == 6 ? R.drawable.scrolling_category_thumb6 :
                                                    posthumb == 7 ? R.drawable.scrolling_category_thumb7 : R.drawable.scrolling_category_thumb1);
        } else if (theme.equalsIgnoreCase("1")) {
            holder.categoryThumb.setBackgroundResource(R.drawable.scrolling_category);
        } else if (scrollType.equalsIgnoreCase("vertical")) {
            // A recycled or formerly selected row gets its layout's background back.
            holder.categoryThumb.setBackground(holder.background);
        }

        // If selectedPageId is "-1", the synthetic row at position 0 is highlighted. Once
        // lastSelected is set, this check never runs again. selectedPageId must not be null in
        // vertical mode.
        if (lastSelected == -1 && scrollType.equalsIgnoreCase("vertical")) {
            if (selectedPageId.equalsIgnoreCase(item.getPageId())) {

                lastSelected = position;
                holder.categoryThumb.setBackgroundResource(R.drawable.scrolling_category_selected);
            }
        }
        String enableNav = GC.getAppStringConfig(context, "config", "enable_navigation_bar");
        // Every row other than the last gets paddingBottom back. While paddingBottom is still 0,
        // because nothing was saved yet or the saved padding was 0, that row's right padding is
        // used as its bottom padding.
        if(enableNav.equalsIgnoreCase("1") && scrollType.equalsIgnoreCase("vertical")){
            // keep the last item clear of the navigation bar
            if(position == horizontalList.size() -1)
            {
                // The original padding is recorded before it is overwritten with 56dp.
                if (holder.categoryThumb.getPaddingBottom() != GC.dpToPx(56))
                    paddingBottom = holder.categoryThumb.getPaddingBottom();
                // A view already at 56dp is skipped when saving, so a reused last-row view does
                // not save 56dp as the original padding.
                holder.categoryThumb.setPadding(holder.categoryThumb.getPaddingLeft(), holder.categoryThumb.getPaddingTop(), holder.categoryThumb.getPaddingRight(), GC.dpToPx(56));

            }
            else
                holder.categoryThumb.setPadding(holder.categoryThumb.getPaddingLeft(), holder.categoryThumb.getPaddingTop(), holder.categoryThumb.getPaddingRight(), paddingBottom > 0 ? paddingBottom : holder.categoryThumb.getPaddingRight());
        }
        holder.bind(this.horizontalList.get(position), listener);
        holder.setId(item.getPageId());
        holder.setTitle(item.getPageTitle());
        holder.setModule(item.getPageModule());
        holder.setMenuTitle(item.getMenuTitle());
        holder.setImageUrl(item.getPageImage());
        holder.setOrder(item.getPageOrder());
        holder.setParent(item.getPageParent());

        holder.titleView.setText(item.getMenuTitle());

        // The recycled view is reset here. A new Glide request into a view replaces any earlier
        // request still pending on it, so a stale image cannot arrive later.
        holder.imageView.setBackgroundResource(0);
        Glide.with(context).load("").into(holder.imageView);

        if (item.getPageId().equalsIgnoreCase("-1")) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);

            // Non-empty text that is not a valid URL, such as inline svg markup, is parsed with
            // SVG.getFromString. Otherwise the icon URL is loaded through Glide, or the page image
            // when the icon is empty. If both are empty nothing loads and the view stays cleared.
            String url = item.getPageIcon();
            if (theme.equalsIgnoreCase("2") && scrollType.equalsIgnoreCase("horizontal")) {
                if (!GC.StringIsNullOrEmpty(url) && !GC.isValidUrl(url)) {
                    try {
                        holder.imageView.setBackgroundResource(0);
                        holder.imageView.setSVG(SVG.getFromString(url));
                    } catch (Exception e) {
                        // A parse failure is only logged, and the image view stays in its cleared
                        // state.
                        GC.monitorLog("Format of SVG Is Deprecated");
                    }

                } else {
                    if (GC.StringIsNullOrEmpty(url))
                        url = item.getPageImage();

                    if (!GC.StringIsNullOrEmpty(url)) {
                        Glide.with(context).load(url)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide put the drawable on the
                                        // target itself.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (theme.equalsIgnoreCase("incredible")) {
                                            // The filter multiplies each color channel by 255/255
                                            // and then adds 255, which caps every channel at 255.
                                            // Colored pixels turn white and keep their alpha.
                                            resource.setColorFilter(new LightingColorFilter(Color.WHITE, Color.WHITE));
                                        }
                                        return false;
                                    }
                                })
                                .into(holder.imageView);
                    }
                }
            } else {
                if (!GC.StringIsNullOrEmpty(url) && !GC.isValidUrl(url)) {
                    try {
                        holder.imageView.setBackgroundResource(0);
                        holder.imageView.setSVG(SVG.getFromString(url));
                    } catch (Exception e) {
                        GC.monitorLog("Format of SVG Is Deprecated");
                    }
                } else {
                    if (GC.StringIsNullOrEmpty(url))
                        url = item.getPageImage();

                    if (!GC.StringIsNullOrEmpty(url)) {
                        Glide.with(context).load(url)
                                .into(holder.imageView);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count includes the synthetic "all categories" entry in vertical mode.
        return horizontalList.size();
    }

}
