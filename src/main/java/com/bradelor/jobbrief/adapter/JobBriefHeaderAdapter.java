/*
 * Tree adapter for the header list that routes JbParentNode rows to HeaderStaffParentProvider and
 * JbChildNode rows to HeaderStaffChildProvider. The constructor wires the child provider to a
 * lambda that reads this adapter's mListener at tap time, so setListener may be called after
 * construction and child taps are passed through unchanged.
 */
package com.bradelor.jobbrief.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.jobbrief.bean.JbChildNode;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbParentNode;

import java.util.List;

public class JobBriefHeaderAdapter extends BaseNodeAdapter {

    public OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener;

    public void setListener(OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener) {
        this.mListener = mListener;
    }

    public JobBriefHeaderAdapter() {
        super();
        addNodeProvider(new HeaderStaffParentProvider());
        HeaderStaffChildProvider childProvider = new HeaderStaffChildProvider();
        childProvider.setListener((bean, type, position) -> {
            if (mListener != null) mListener.onClick(bean, type, position);
        });
        addNodeProvider(childProvider);
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Values 1 and 2 must match the header providers' getItemViewType results; any node of
        // another class yields 3.
        BaseNode itemNode = data.get(position);
        if (itemNode instanceof JbParentNode) {
            return 1;
        } else if (itemNode instanceof JbChildNode) {
            return 2;
        }
        return 3;
    }
}
