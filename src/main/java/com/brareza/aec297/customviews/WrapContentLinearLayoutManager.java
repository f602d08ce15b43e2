/*
 * A LinearLayoutManager that survives the RecyclerView "Inconsistency detected" crash, which the
 * lists can hit when their adapters change data during a layout pass.
 */
package com.brareza.aec297.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.customclasses.GC;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            GC.monitorLog("RecyclerView layout: " + e.toString());
        }
    }
}
