/*
 * Node adapter for the department list, in which every node is view type 1 and is drawn by
 * DepartFirstNodeProvider. The provider gets the fixed relay listener, which forwards to
 * mListener, so setListener can be called after construction.
 */
package com.bradelor.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.DepartBean;

import java.util.List;

public class DepartListAdapter extends BaseNodeAdapter {
    public OnNodeClickListener<DepartBean> mListener;
    /**
     * The provider keeps this exact instance, so reassigning the field after construction would
     * not reach it; set mListener instead.
     */
    public OnNodeClickListener<DepartBean> listener;

    public DepartListAdapter() {
        listener = new OnNodeClickListener<DepartBean>() {
            @Override
            public void onClick(DepartBean bean, int position, int type) {
                if (mListener != null) {
                    mListener.onClick(bean, position, type);
                }
            }
        };
        addNodeProvider(new DepartFirstNodeProvider(1, listener));
    }

    public void setListener(OnNodeClickListener<DepartBean> listener) {
        mListener = listener;
    }

    /**
     * Always type 1, matching the single DepartFirstNodeProvider.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return 1;
    }
}
