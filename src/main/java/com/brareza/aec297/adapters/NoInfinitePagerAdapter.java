/*
 * Wraps another PagerAdapter and forwards every pager call to it unchanged, except getCount. The
 * page count is the number fixed at construction, so the pager shows that many pages whatever the
 * wrapped adapter reports.
 */
package com.brareza.aec297.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class NoInfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter adapter;

    /**
     * Set only in the constructor; notifyDataSetChanged does not update it, so a change in page
     * count needs a new wrapper.
     */
    int sizeOfElements;

    public NoInfinitePagerAdapter(PagerAdapter adapter,int sizeOfElements) {
        this.adapter = adapter;
        this.sizeOfElements = sizeOfElements;
    }

    @Override public int getCount() { return sizeOfElements; }
    @Override public boolean isViewFromObject(View view, Object object) { return adapter.isViewFromObject(view, object); }
    /**
     * Positions pass through unchanged, so sizeOfElements must not exceed the positions the
     * wrapped adapter can build.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) { return adapter.instantiateItem(container, position); }
    @Override public void destroyItem(ViewGroup container, int position, Object object) { adapter.destroyItem(container, position, object); }
    @Override public void restoreState(Parcelable bundle, ClassLoader classLoader) { adapter.restoreState(bundle, classLoader); }
    @Override public Parcelable saveState() { return adapter.saveState(); }
    @Override public void startUpdate(ViewGroup container) { adapter.startUpdate(container); }
    @Override public void finishUpdate(ViewGroup container) { adapter.finishUpdate(container); }
    @Override public CharSequence getPageTitle(int position) { return adapter.getPageTitle(position); }
    @Override public float getPageWidth(int position) { return adapter.getPageWidth(position); }
    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) { adapter.setPrimaryItem(container, position, object); }
    @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
    /**
     * Observers register on the wrapped adapter, so its own change notifications reach the pager
     * holding this wrapper.
     */
    @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
    /**
     * Only the wrapped adapter is notified; its observers include the pager because of
     * registerDataSetObserver above.
     */
    @Override public void notifyDataSetChanged() { adapter.notifyDataSetChanged(); }
    @Override public int getItemPosition(Object object) { return adapter.getItemPosition(object); }
}
