package com.bradelor.commen.recycler;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MultipleViewHolder extends BaseViewHolder {
    public MultipleViewHolder(View view) {
        super(view);
    }
}
