/*
 * A LinearLayoutManager whose smoothScrollToPosition takes about durationMs, however far the
 * target is.
 */
package com.brareza.aec297.customviews;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingLinearLayoutManager extends LinearLayoutManager {

    int durationMs;

    public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int durationMs) {
        super(context, orientation, reverseLayout);
        this.durationMs = durationMs;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroll(this, recyclerView, position, durationMs, 1);
    }

    /**
     * Estimates the distance from the first shown item (items per line at a time) and sets the
     * scroller's speed so that this distance takes durationMs.
     */
    static void smoothScroll(LinearLayoutManager manager, RecyclerView recyclerView, int position, final int durationMs, int perLine) {
        View first = manager.getChildAt(0);
        int lines = 1, size = 1;
        if (first != null) {
            lines += Math.abs(manager.getPosition(first) - position) / perLine;
            size = Math.max(1, manager.getOrientation() == HORIZONTAL ? first.getWidth() : first.getHeight());
        }
        final float distance = (float) lines * size;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.max(1, (int) Math.ceil(durationMs * Math.abs(dx) / distance));
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }
}
