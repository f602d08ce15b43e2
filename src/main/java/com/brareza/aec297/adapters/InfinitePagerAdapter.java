package com.brareza.aec297.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps another PagerAdapter so that a ViewPager can scroll on without end: the pager sees the
 * real pages repeated many times, and every position is turned back into the real one (position
 * modulo the real count) before it reaches the wrapped adapter.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /** How many times the real pages are repeated; InfiniteViewPager starts in the middle. */
    private static final int REPEATS = 1000;

    private PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    private int toReal(int position) {
        return position % getRealCount();
    }

    @Override public int getCount() { return getRealCount() * REPEATS; }
    @Override public boolean isViewFromObject(View view, Object object) { return adapter.isViewFromObject(view, object); }
    @Override public Object instantiateItem(ViewGroup container, int position) { return adapter.instantiateItem(container, toReal(position)); }
    @Override public void destroyItem(ViewGroup container, int position, Object object) { adapter.destroyItem(container, toReal(position), object); }
    @Override public void restoreState(Parcelable bundle, ClassLoader classLoader) { adapter.restoreState(bundle, classLoader); }
    @Override public Parcelable saveState() { return adapter.saveState(); }
    @Override public void startUpdate(ViewGroup container) { adapter.startUpdate(container); }
    @Override public void finishUpdate(ViewGroup container) { adapter.finishUpdate(container); }
    @Override public CharSequence getPageTitle(int position) { return adapter.getPageTitle(toReal(position)); }
    @Override public float getPageWidth(int position) { return adapter.getPageWidth(toReal(position)); }
    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) { adapter.setPrimaryItem(container, toReal(position), object); }
    @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
    @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
    @Override public void notifyDataSetChanged() { adapter.notifyDataSetChanged(); super.notifyDataSetChanged(); }
    @Override public int getItemPosition(Object object) { return adapter.getItemPosition(object); }
}
