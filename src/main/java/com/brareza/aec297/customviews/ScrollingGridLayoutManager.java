/*
 * A vertical GridLayoutManager whose smoothScrollToPosition takes about durationMs; see
 * ScrollingLinearLayoutManager.
 */
package com.brareza.aec297.customviews;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the timing of smooth scrolls differs from a plain GridLayoutManager.
 */
public class ScrollingGridLayoutManager extends GridLayoutManager {

    int durationMs;

    public ScrollingGridLayoutManager(Context context, int spanCount, int durationMs) {
        super(context, spanCount);
        this.durationMs = durationMs;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Passing the span count makes the estimate count rows: with three columns, first shown
        // item 0 and target 12, it covers 1 + 12 / 3 = 5 rows in about durationMs.
        ScrollingLinearLayoutManager.smoothScroll(this, recyclerView, position, durationMs, getSpanCount());
    }
}
