/*
 * Applies the application's normal font to every row of an ArrayAdapter, both in the closed view
 * and the dropdown. The super constructor gets text view id 0, so the resource layout itself must
 * be a TextView.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareza.aec297.AppStarter;

import java.util.List;

public class TypefacedArrayAdapter<T> extends ArrayAdapter {
    Context context;

    public TypefacedArrayAdapter(Context baseContext, int resource, List<T> objects){
        super(baseContext, resource, 0, objects);
        context = baseContext;
    }

    @Override
    public TextView getView(int position, @Nullable View convertView, @NonNull ViewGroup parent){
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // The font is set on every call, since a recycled convertView may come from elsewhere.
        textView.setTypeface(((AppStarter)context.getApplicationContext()).getFontNormal());
        return textView;
    }

    @Override
    public TextView getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent){
        // This calls super.getView, not super.getDropDownView, so dropdown rows are built from the
        // main resource layout rather than any dropdown resource.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTypeface(((AppStarter)context.getApplicationContext()).getFontNormal());
        return textView;
    }
}
