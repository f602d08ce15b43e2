/*
 * Turns parent and child page lists into the groups and rows of an ExpandableListView. Labels use
 * the menu title, or the page title when that is empty, and a child belongs to a parent when its
 * page parent equals the parent's page id, ignoring case. Groups get rows only when the
 * expandable_list_second_level config flag is on. In that case each parent with children is
 * repeated as its own first row, and the caller's listChildPages is rewritten in place into one
 * flat list. getChildId maps a group and row to an index in that list, and getChildView uses it to
 * find each row's page.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The caller shares this list object: the constructor may clear and refill it, and
     * getChildView indexes it by the flat position from getChildId.
     */
    ArrayList<StickyPageItem> listChildPages;
    /**
     * Holds one entry per group, in group order; getGroupView reads the page at the group position
     * to get its icon.
     */
    ArrayList<StickyPageItem> listParentPages;
    private Context _context;
    private List<String> listDataHeader; // header titles
    // child data in format of group position, child title
    private HashMap<String, List<String>> listDataChild;

    /**
     * Builds the titles and row lists only once, so later changes to either page list do not
     * change group counts or row labels.
     */
    public ExpandableListAdapter(final Context context, ArrayList<StickyPageItem> listParentPages, ArrayList<StickyPageItem> listChildPages) {
        this._context = context;
        this.listParentPages = listParentPages;
        this.listChildPages = listChildPages;

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // When this is false, every group gets an empty row list and the list shows headers only.
        boolean private_expandableListSecondLevel = GC.getAppBoolConfig(context, "config", "expandable_list_second_level");

        // Counts every matched child and every inserted parent across all groups, so after a group
        // it holds the last flat index used; starting at -1 puts the first match at 0.
        int ChildPageIndex = -1;
        // Child pages in the flat order getChildId indexes into: each parent with children
        // followed by its own children.
        ArrayList<StickyPageItem> flatChildPages = new ArrayList<StickyPageItem>();
        for (int i = 0; i < listParentPages.size(); i++) {
            StickyPageItem selectHeader = listParentPages.get(i);

            listDataHeader.add((selectHeader.getMenuTitle().isEmpty()) ? selectHeader.getPageTitle() : selectHeader.getMenuTitle());

            // With no child pages at all, each group still gets an empty list, so lookups by group
            // key always find an entry.
            if (listChildPages.size() > 0) {

                // Adding child data
                ArrayList<String> Temp = new ArrayList<String>();
                ArrayList<StickyPageItem> matchedPages = new ArrayList<StickyPageItem>();
                // Counts the children matched for this parent alone; it is used below to step back
                // to the slot before them.
                int indexList = 0;
                for (int j = 0; j < listChildPages.size(); j++) {
                    StickyPageItem selectChild = listChildPages.get(j);

                    // Every child page is scanned for every parent, so a child whose parent id
                    // matches no listed parent never appears. Matched children keep their order
                    // from listChildPages.
                    if (selectHeader.getPageId().equalsIgnoreCase(selectChild.getPageParent())) {

                        indexList++;
                        ChildPageIndex++;

                        Temp.add((selectChild.getMenuTitle().isEmpty()) ? selectChild.getPageTitle() : selectChild.getMenuTitle());
                        matchedPages.add(selectChild);
                    }
                }
                // A parent with no matched children gets no rows, so getGroupView hides its expand
                // indicator.
                if (private_expandableListSecondLevel) {
                    // The parent itself becomes the first child entry
                    if (Temp.size() > 0) {
                        Temp.add(0, (selectHeader.getMenuTitle().isEmpty()) ? selectHeader.getPageTitle() : selectHeader.getMenuTitle());
                        ChildPageIndex++;
                        // Inserts the parent at the slot before its children. Example: with
                        // ChildPageIndex 4 after the match and indexList 2, it becomes 5 and the
                        // parent goes in at 3, before children now at 4 and 5. The adapter reads
                        // from flatChildPages, where the parent and its own children line up with Temp.
                        listChildPages.add(ChildPageIndex - indexList, selectHeader);
                        flatChildPages.add(selectHeader);
                        flatChildPages.addAll(matchedPages);
                    }
                    // The key is the group index as a string, the same key that getChild and
                    // getChildrenCount build from groupPosition.
                    listDataChild.put(String.valueOf(i), Temp); // Header, Child data
                } else {
                    listDataChild.put(String.valueOf(i), new ArrayList<String>());
                }
            } else {
                listDataChild.put(String.valueOf(i), new ArrayList<String>());
            }
        }
        // The caller's list object is kept but its contents are replaced, so any reference the
        // caller still holds now sees the flat list.
        if (private_expandableListSecondLevel) {
            listChildPages.clear();
            listChildPages.addAll(flatChildPages);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Looks children up by group position, so groups with the same title keep separate lists.
        return this.listDataChild.get(String.valueOf(groupPosition)).get(childPosition);
    }

    /**
     * Adds the row counts of all earlier groups to the row position. Example: with groups of 3, 0
     * and 2 rows, group 2 row 1 gives 1 + 3 + 0 = 4, the second row of the third group in the flat
     * list. A negative result is returned as 0. Because the id follows position, it shifts when
     * earlier groups change, which matches hasStableIds reporting false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        int GroupPosition = groupPosition;
        int ChildPosition = childPosition;
        if (GroupPosition > 0) {
            for (int i = 0; i < GroupPosition; i++) {
                ChildPosition = ChildPosition + ((getChildrenCount(i) > 0) ? getChildrenCount(i) : 0);
            }
        }
        return (ChildPosition > 0) ? ChildPosition : 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        StickyPageItem selectPage = new StickyPageItem();
        // The flat index selects the page, so this depends on listChildPages holding the flat list
        // built in the constructor. The StickyPageItem created on the line before is discarded.
        selectPage = listChildPages.get((int) getChildId(groupPosition, childPosition));

        SVGImageView image = (SVGImageView) convertView.findViewById(R.id.item_image);
        String pageIcon = selectPage.getPageIcon();
        // Loading a null model clears whatever a recycled row showed and drops its pending load
        // before a new image is chosen.
        Glide.with(_context).load((String) null).into(image);

        // A non-empty icon that fails the URL check is parsed as inline SVG markup. Otherwise the
        // icon, or the page image when the icon is empty, is loaded as a URL. With neither, the
        // row stays blank.
        if (!GC.StringIsNullOrEmpty(pageIcon) && !GC.isValidUrl(pageIcon)) {
            try {
                image.setBackgroundResource(0);
                image.setSVG(SVG.getFromString(pageIcon));
            } catch (Exception e) {
                // A malformed SVG is only logged, and the row's image is cleared.
                GC.monitorLog("Format of SVG Is Deprecated");
                image.setImageBitmap(null);
            }
        } else {
            pageIcon = (GC.StringIsNullOrEmpty(pageIcon)) ? selectPage.getPageImage() : pageIcon;
            if (!GC.StringIsNullOrEmpty(pageIcon))
                Glide.with(_context).load(pageIcon).into(image);
        }


        TypefacedTextView txtListChild = (TypefacedTextView) convertView    .findViewById(R.id.lblListItem);
        txtListChild.setText(childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChild.get(String.valueOf(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TypefacedTextView lblListHeader = (TypefacedTextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);

        final SVGImageView Giimage = (SVGImageView) convertView.findViewById(R.id.group_image);
        StickyPageItem selectHeader = new StickyPageItem();
        selectHeader = listParentPages.get(groupPosition);

        String pageImageUrl = selectHeader.getPageImage();
        String pageIcon = selectHeader.getPageIcon();

        // Uses the same icon rules as the rows, except that the image view is hidden when there is
        // nothing to load. A failed SVG parse leaves the view as it was.
        if (!GC.StringIsNullOrEmpty(pageIcon) && !GC.isValidUrl(pageIcon)) {
            Giimage.setVisibility(View.VISIBLE);
            try {
                Giimage.setBackgroundResource(0);
                Giimage.setSVG(SVG.getFromString(pageIcon));
            } catch (Exception e) {
                GC.monitorLog("Format of SVG Is Deprecated");
            }
        } else {
            pageIcon = (GC.StringIsNullOrEmpty(pageIcon)) ? selectHeader.getPageImage() : pageIcon;
            if (!GC.StringIsNullOrEmpty(pageIcon)) {
                Giimage.setVisibility(View.VISIBLE);
                Glide.with(_context).load(pageIcon).into(Giimage);
            } else {
                Giimage.setVisibility(View.GONE);
            }
        }

        ImageView indicator = (ImageView) convertView.findViewById(R.id.indicator);

        // Only groups with rows show an indicator, and its drawable is chosen from isExpanded on
        // each call.
        if (getChildrenCount(groupPosition) > 0) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setImageResource(isExpanded ? R.drawable.expand : R.drawable.no_expand);
        } else {
            indicator.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Sizes the list view to fit every header plus the rows of each group that will be open once
     * group is toggled. Every row is inflated afresh and measured at the list's current width,
     * which is 0 before layout.
     */
    public void setListViewHeight(ExpandableListView listView,
                                  int group) {
        ExpandableListAdapter listAdapter = (ExpandableListAdapter) listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            // Count children of groups that will be expanded after toggling the given group
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || ((!listView.isGroupExpanded(i)) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: with three 50 px headers, a 2 px divider, and only the toggled group opening
        // with two 40 px rows, the height is 150 + 80 + 2 * 2 = 234.
        int height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // An empty adapter gives 0 plus one divider times -1, which is below 10 and so becomes 75.
        if (height < 10)
            height = 75;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Sets the height to group times the GC.pxToDp(55) value, plus one divider between each pair
     * of adapter groups, without measuring any view. Here group is used as a count, not a
     * position.
     */
    public void setListViewHeightInitialize(ExpandableListView listView,
                                            int group) {

        ExpandableListAdapter listAdapter = (ExpandableListAdapter) listView.getExpandableListAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = (group * GC.pxToDp(55))
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

}
