/*
 * Static helpers that each replace a RecyclerView's layout manager with a vertical or horizontal
 * linear layout, or a grid of spanCount columns. None of them reverse the layout.
 */
package com.caltezo.widget.recyclerviewwithfooter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void setVerticalLinearLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static void setHorizontalLinearLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Uses the passed context instead of the RecyclerView's own. A spanCount below 1 makes
     * GridLayoutManager throw.
     */
    public static void setVerticalGridLayout(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false));
    }

    /**
     * The two-argument GridLayoutManager constructor lays out vertically, so this matches
     * setVerticalGridLayout with the view's own context.
     */
    public static void setGridLayout(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
