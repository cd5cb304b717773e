package com.bradelor.commen.view;

import android.widget.BaseAdapter;

/**
 * Adapter of a CustomListView: subclasses give getCount and getView.
 */
public abstract class CustomAdapter extends BaseAdapter {
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
