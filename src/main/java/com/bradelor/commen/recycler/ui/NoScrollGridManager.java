package com.bradelor.commen.recycler.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that never scrolls by itself, for a grid inside a scrolling page.
 */
public class NoScrollGridManager extends GridLayoutManager {
    public NoScrollGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
