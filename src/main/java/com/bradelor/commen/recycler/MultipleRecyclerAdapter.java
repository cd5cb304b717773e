package com.bradelor.commen.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

/**
 * List of several row layouts, one per item type registered with addItemType. mListener is the
 * tap callback the subclass calls with whatever item the tapped part stands for.
 */
public abstract class MultipleRecyclerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    public OnItemClick<Object> mListener;

    public void setClickListener(OnItemClick<Object> listener) {
        mListener = listener;
    }
}
