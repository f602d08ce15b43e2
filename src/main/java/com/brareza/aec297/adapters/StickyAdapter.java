/*
 * Feeds a StickyListHeaders list in which the rows are child pages and the section headers are
 * their parent pages. A child's header is found by a linear search of the parents for the one
 * whose page id, parsed as an int, equals the child's parent value. The header id is that parent's
 * id, so neighboring children with the same parent share one header. Rows show the menu title, or
 * the page title when the menu title is empty, plus an icon chosen by the same SVG-or-URL rule.
 * With the navigation bar enabled, the last row gets extra bottom padding.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    ArrayList<StickyPageItem> listParentPages;
    ArrayList<StickyPageItem> listChildPages;
    /**
     * Set once in the constructor. It does not follow later changes to the child list's size.
     */
    int lastItemPosition = 0;
    Context context;

    public StickyAdapter(Context context, ArrayList<StickyPageItem> listParentPages, ArrayList<StickyPageItem> listChildPages) {
        inflater = LayoutInflater.from(context);
        this.listParentPages = listParentPages;
        this.listChildPages = listChildPages;
        this.context = context;
        lastItemPosition = listChildPages.size() - 1;
    }

    @Override
    public int getCount() {
        return listChildPages.size();
    }

    @Override
    public Object getItem(int position) {
        StickyPageItem item = listChildPages.get(position);
        // Returns the display title string, not the StickyPageItem itself.
        return item.getMenuTitle().isEmpty() ? item.getPageTitle() : item.getMenuTitle();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // The holder is stored in the view's tag, so a recycled convertView reuses its looked-up
        // views.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.category_page_sticky_items, parent, false);

            holder.title = (TypefacedTextView) view.findViewById(R.id.text);
            holder.thumbImage = (SVGImageView)view.findViewById(R.id.thumbImage);
            holder.stickyItemLayout = (LinearLayout)view.findViewById(R.id.sticky_item_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        String enableNav = GC.getAppStringConfig(context, "config", "enable_navigation_bar");
        // The last row gets 56dp of bottom padding and every other row gets 0. Top padding is set
        // to 0 in both cases, replacing the layout's own value.
        if(enableNav.equalsIgnoreCase("1")) {
            // keep the last item clear of the navigation bar
            if (position == lastItemPosition) {
                holder.stickyItemLayout.setPadding(holder.stickyItemLayout.getPaddingLeft(), 0, holder.stickyItemLayout.getPaddingRight(), GC.dpToPx(56));
            } else
                holder.stickyItemLayout.setPadding(holder.stickyItemLayout.getPaddingLeft(), 0, holder.stickyItemLayout.getPaddingRight(), 0);
        }

        StickyPageItem pageItem = listChildPages.get(position);
        holder.title.setText(pageItem.getMenuTitle().isEmpty() ? pageItem.getPageTitle() : pageItem.getMenuTitle());
        String url = pageItem.getPageIcon();
        // Loading null into the view replaces any pending request for the recycled row before the
        // new icon is set.
        Glide.with(context).load((String) null).into(holder.thumbImage);
        // Non-empty text that is not a valid URL is parsed as SVG markup. Otherwise the icon URL
        // is used, or the page image when the icon is empty, and with neither the bitmap is
        // cleared.
        if (!GC.StringIsNullOrEmpty(url) && !GC.isValidUrl(url)) {
            try {
                holder.thumbImage.setBackgroundResource(0);
                holder.thumbImage.setSVG(SVG.getFromString(url));
            } catch (Exception e) {
                GC.monitorLog("Format of SVG Is Deprecated");
                // A failed parse clears the view so the previous row's image is not shown.
                holder.thumbImage.setImageBitmap(null);
            }
        } else {
            if (GC.StringIsNullOrEmpty(url))
                url = pageItem.getPageImage();

            if (!GC.StringIsNullOrEmpty(url)) {
                Glide.with(context).load(url)
                        .into(holder.thumbImage);
            } else{
                holder.thumbImage.setImageBitmap(null);
            }
        }

        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        int i = 0;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.sticky_header, parent, false);
            holder.header = (TypefacedTextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        StickyPageItem pageItem = listChildPages.get(position);
        // Both the child's parent value and each parent's page id go through Integer.parseInt, so
        // a non-numeric value throws NumberFormatException.
        int parentIndex = Integer.parseInt(pageItem.getPageParent());

        // If no parent matches, i reaches listParentPages.size() and the header is left blank.
        for (; i < listParentPages.size(); i++) {
            pageItem = listParentPages.get(i);
            if (parentIndex == Integer.parseInt(pageItem.getPageId()))
                break;
        }
        String title = "";
        if (i < listParentPages.size()) {
            pageItem = listParentPages.get(i);
            // Headers use only the parent's menu title, with no fallback to the page title as rows
            // have.
            title = pageItem.getMenuTitle();
        }

        holder.header.setText(title);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        StickyPageItem pageItem = listChildPages.get(position);
        int parentIndex = Integer.parseInt(pageItem.getPageParent());
        // For example, all children whose parent is "12" get header id 12 and appear under one
        // header.
        long id = 0;
        int i = 0;
        // This is the same lookup as in getHeaderView. Children with the same parent share a
        // header id. Headers with no match return 0.
        for (; i < listParentPages.size(); i++) {
            pageItem = listParentPages.get(i);
            if (parentIndex == Integer.parseInt(pageItem.getPageId())) {
                id = Long.parseLong(pageItem.getPageId());
                break;
            }
        }
        return id;
    }

    /**
     * Cached views for a child row, stored in the row's tag.
     */
    class ViewHolder {
        TypefacedTextView title;
        SVGImageView thumbImage;
        LinearLayout stickyItemLayout;
    }

    /**
     * Cached title view for a section header, stored in the header's tag.
     */
    class HeaderViewHolder {
        TypefacedTextView header;
    }
}
