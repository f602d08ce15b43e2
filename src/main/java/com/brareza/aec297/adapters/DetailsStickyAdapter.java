/*
 * Lists product attributes as rows under sticky section headers for a StickyListHeaders list. Each
 * row's header id string chooses its section. A non-negative id is used as an index into
 * attributeHeaders, and a negative one shows the properties label plus the product title. Values
 * of type "list" are split on "|" into bullet lines, and "yesno" values are coloured when they
 * equal the yes or no tick string. Newly inflated rows and headers slide in with staggered delays
 * until a recycled view appears or setAnimationOff is called.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.StickyDetailsHeader;
import com.brareza.aec297.items.StickyDetailsItem;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DetailsStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    ArrayList<StickyDetailsHeader> attributeHeaders;
    ArrayList<StickyDetailsItem> attributeTitles;
    /**
     * Starts true; the first reused row or header view, or setAnimationOff, turns it off for both
     * rows and headers.
     */
    boolean animationStatus = true;
    String yesTick, NoTick;
    Context context;
    String productTitle;

    public DetailsStickyAdapter(Context context, ArrayList<StickyDetailsHeader> headers, ArrayList<StickyDetailsItem> titles, String productTitle) {
        inflater = LayoutInflater.from(context);
        this.attributeHeaders = headers;
        this.attributeTitles = titles;
        this.yesTick = context.getString(R.string.yes_tick);
        this.NoTick = context.getString(R.string.no_tick);
        this.context = context;
        this.productTitle = productTitle;

    }

    @Override
    public int getCount() {
        return attributeTitles.size();
    }

    /**
     * Returns a String of the label, two spaces and the value, not the StickyDetailsItem itself.
     */
    @Override
    public Object getItem(int position) {
        StickyDetailsItem bean = attributeTitles.get(position);
        String data = bean.getLabel() + "  " + bean.getValue();
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.details_sticky_items, parent, false);
            holder.label = (TypefacedTextView) convertView.findViewById(R.id.label);
            holder.value = (TypefacedTextView) convertView.findViewById(R.id.value);
            holder.splitter = convertView.findViewById(R.id.splitter);
            convertView.setTag(holder);
            if (animationStatus) {
                Animation animation = AnimationUtils.loadAnimation(context,R.anim.push_right_in);
                animation.setFillAfter(true);
                // The delay grows with position. For example, row 0 starts after 250ms and row 4
                // after 450ms, so rows arrive one after another.
                animation.setStartOffset(250 + (position * 50));
                convertView.startAnimation(animation);

            }
        } else {
            // A convertView is only passed in once the list reuses views, so animations stop after
            // the first screen.
            animationStatus = false;
            holder = (ViewHolder) convertView.getTag();
        }

        StickyDetailsItem title = attributeTitles.get(position);

        holder.label.setText(title.getLabel());
        holder.value.setText(title.getValue());
        // Reset to gray on each bind, so a recycled view does not keep a yes or no colour from an
        // earlier row.
        holder.value.setTextColor(Color.GRAY);
        if (title.getType().equalsIgnoreCase("list")) {
            // The pipe is escaped because split takes a regex. For example, "a|b" becomes "• a"
            // and "• b" on two lines.
            String[] values = title.getValue().split("\\|");
            String temp = "";
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    temp += "\n";
                }
                temp += "• " + values[i];
            }
            holder.value.setText(temp);
        }
        if (title.getType().equalsIgnoreCase("yesno")) {
            // The colour applies only when the value text equals the resource string.
            if (yesTick.equals(title.getValue())) {
                holder.value.setTextColor(GC.getColorWrapper(context, R.color.tickColor));
            } else {
                if (NoTick.equals(title.getValue())) {
                    holder.value.setTextColor(GC.getColorWrapper(context, R.color.notickColor));
                }
            }
        }


        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.sticky_header, parent, false);
            holder.text = (TypefacedTextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
            if (animationStatus) {
                Animation animation = AnimationUtils.loadAnimation(context,R.anim.push_right_in);
                animation.setFillAfter(true);
                animation.setStartOffset(250 + (position * 50));
                holder.text.startAnimation(animation);
            }
        } else {
            animationStatus = false;
            holder = (HeaderViewHolder) convertView.getTag();
        }

        StickyDetailsItem title = attributeTitles.get(position);
        StickyDetailsHeader header = new StickyDetailsHeader();
        // The header id is parsed on every call; a non-negative value must be a valid index into
        // attributeHeaders.
        if (Integer.parseInt(title.getHeaderId())>=0) {
            header = attributeHeaders.get(Integer.parseInt(title.getHeaderId()));
            String headerText = header.getLabel();
            holder.text.setText(headerText);
        }else{
            // Rows with a negative header id share this generic header built from the properties
            // string and the product title.
            holder.text.setText(context.getString(R.string.properties)+" "+productTitle);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        StickyDetailsItem bean = attributeTitles.get(position);
        // Rows that return the same id are grouped under one header; a non-numeric id throws
        // NumberFormatException.
        return Long.parseLong(bean.getHeaderId());
    }

    class ViewHolder {
        TypefacedTextView label;
        TypefacedTextView value;
        View splitter;
    }

    class HeaderViewHolder {
        TypefacedTextView text;
    }

    /**
     * Lets the caller stop entry animations before any view has been reused.
     */
    public void setAnimationOff(){
        animationStatus = false;
    }
}
