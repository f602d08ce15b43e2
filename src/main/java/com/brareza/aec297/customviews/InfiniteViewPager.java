/*
 * The slider pager, paired with InfinitePagerAdapter so that swiping wraps around. Callers work in
 * real positions: setCurrentItem takes a real page and moves to the nearest virtual page that shows
 * it, and getCurrentItem gives the real page back. goNext and goPrior (the arrow overlay) step one
 * page to the right or to the left, which wraps at the ends of the real list.
 */
package com.brareza.aec297.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brareza.aec297.adapters.InfinitePagerAdapter;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Starts in the middle of the virtual pages, so both directions can wrap.
        setCurrentItem(0, false);
    }

    private int getRealCount() {
        return (getAdapter() instanceof InfinitePagerAdapter) ? ((InfinitePagerAdapter) getAdapter()).getRealCount() : 0;
    }

    /**
     * The virtual position nearest the current one that shows real page item (taken modulo the
     * real count, so the pager's own calls with virtual positions keep their meaning). Before the
     * first move the middle of the virtual pages stands for the current one.
     */
    private int toVirtual(int item) {
        int realCount = getRealCount();
        if (realCount == 0)
            return item;
        int current = super.getCurrentItem();
        if (current < realCount)
            current = getAdapter().getCount() / 2;
        int virtual = current - current % realCount + (item % realCount + realCount) % realCount;
        if (virtual - current > realCount / 2)
            virtual -= realCount;
        else if (current - virtual > realCount / 2)
            virtual += realCount;
        return virtual;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toVirtual(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toVirtual(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        int realCount = getRealCount();
        return realCount == 0 ? super.getCurrentItem() : super.getCurrentItem() % realCount;
    }

    public void goNext() {
        super.setCurrentItem(super.getCurrentItem() + 1, true);
    }

    public void goPrior() {
        super.setCurrentItem(super.getCurrentItem() - 1, true);
    }
}
