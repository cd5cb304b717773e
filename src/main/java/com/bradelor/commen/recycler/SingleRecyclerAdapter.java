package com.bradelor.commen.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List of one row layout. mPosition is the selected row (the first one until setPosition) and
 * mListener the row-tap callback the subclass calls.
 */
public abstract class SingleRecyclerAdapter<T> extends BaseQuickAdapter<T, MultipleViewHolder> {
    public int mPosition;
    public OnItemClick<T> mListener;

    public SingleRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SingleRecyclerAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void setClickListener(OnItemClick<T> listener) {
        mListener = listener;
    }

    /**
     * Selects the row and redraws the list so only that row shows as selected.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
}
