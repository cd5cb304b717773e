package com.bradelor.commen.recycler.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that never scrolls by itself, for a list inside a scrolling page.
 */
public class NoScrollLinearManager extends LinearLayoutManager {
    public NoScrollLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
