package com.brareza.aec297.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brareza.aec297.adapters.InfinitePagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfiniteViewPagerTest {

    Context context;
    InfiniteViewPager pager;

    /** Pages tagged with their position, as GalleryImageAdapter tags its images. */
    static class TaggedPages extends PagerAdapter {
        final int count;
        TaggedPages(int count) { this.count = count; }
        @Override public int getCount() { return count; }
        @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        @Override public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            page.setTag(position);
            container.addView(page);
            return page;
        }
        @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = activity;
        pager = new InfiniteViewPager(activity);
        // The pager makes its pages only once attached to a window, at the next frame.
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pager.setAdapter(new InfinitePagerAdapter(new TaggedPages(4)));
    }

    @Test
    public void callersSeeRealPositionsThatWrapAtBothEnds() {
        // HomeFragment and ShowCategory start on the last page of the reversed list.
        pager.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());
        pager.goNext();
        assertEquals(0, pager.getCurrentItem());
        pager.goPrior();
        pager.goPrior();
        assertEquals(2, pager.getCurrentItem());

        // ImageGallery looks the shown page up by a tag equal to its real position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(pager.findViewWithTag(pager.getCurrentItem()));
    }

    @Test
    public void autoplayWrapFromFirstToLastPageIsOneStep() {
        final List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        pager.setCurrentItem(1);
        pager.setCurrentItem(0, true);
        // HomeFragment's autoplay: at page 0 it moves to the last page.
        pager.setCurrentItem(3, true);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(selected.get(1) - 1, (int) selected.get(2));
    }

    @Test
    public void indicatorHasOneDotPerRealPage() {
        // Built in code without attributes, as AddBanners does.
        CircleIndicator indicator = new CircleIndicator(context);
        indicator.setViewPager(pager);
        assertEquals(4, indicator.getChildCount());
    }
}
