/*
 * A row of page dots for a ViewPager: one dot per real page (the wrapped adapter's count when the
 * pager holds an InfinitePagerAdapter). The selected dot plays ci_animator and takes ci_drawable;
 * the dot left behind plays ci_animator_reverse (or ci_animator backwards) and takes
 * ci_drawable_unselected. Sizes and margin default to 5dp, so it also works when built in code.
 */
package com.brareza.aec297.customviews;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brareza.aec297.R;
import com.brareza.aec297.adapters.InfinitePagerAdapter;
import com.brareza.aec297.customclasses.GC;

public class CircleIndicator extends LinearLayout {

    int indicatorWidth, indicatorHeight, indicatorMargin;
    int animatorResId, animatorReverseResId, drawableResId, drawableUnselectedResId;
    int lastPosition = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, GC.dpToPx(5));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, GC.dpToPx(5));
        indicatorMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, GC.dpToPx(5));
        animatorResId = a.getResourceId(R.styleable.CircleIndicator_ci_animator, R.animator.scale_with_alpha);
        animatorReverseResId = a.getResourceId(R.styleable.CircleIndicator_ci_animator_reverse, 0);
        drawableResId = a.getResourceId(R.styleable.CircleIndicator_ci_drawable, R.drawable.white_radius);
        drawableUnselectedResId = a.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, drawableResId);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // ViewPager pages always run left to right, so the dots do too, whatever the locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = (adapter instanceof InfinitePagerAdapter) ? ((InfinitePagerAdapter) adapter).getRealCount()
                : (adapter == null ? 0 : adapter.getCount());
        removeAllViews();
        lastPosition = -1;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            addView(dot, params);
            animateDot(dot, false, true);
        }
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        selectDot(viewPager.getCurrentItem());
    }

    /** position may be a virtual one; it is taken modulo the number of dots. */
    private void selectDot(int position) {
        if (getChildCount() == 0)
            return;
        position %= getChildCount();
        if (position == lastPosition)
            return;
        if (lastPosition >= 0)
            animateDot(getChildAt(lastPosition), false, false);
        animateDot(getChildAt(position), true, lastPosition < 0);
        lastPosition = position;
    }

    private void animateDot(View dot, boolean selected, boolean immediately) {
        Animator animator;
        if (selected || animatorReverseResId == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            // Without a reverse animator, the unselected dot plays the animator backwards.
            if (!selected)
                animator.setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        return Math.abs(1.0f - input);
                    }
                });
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }
        dot.setBackgroundResource(selected ? drawableResId : drawableUnselectedResId);
        animator.setTarget(dot);
        animator.start();
        if (immediately)
            animator.end();
    }
}
