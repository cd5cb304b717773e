/*
 * Tree adapter that routes each node to a provider by class: JbParentNode rows go to
 * StaffParentProvider and JbChildNode rows to StaffChildProvider. The child provider's listener is
 * set once in the constructor to a lambda that reads this adapter's mListener at tap time, so a
 * later setListener call still takes effect.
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

public class JobBriefAdapter extends BaseNodeAdapter {

    public OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener;

    public void setListener(OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener) {
        this.mListener = mListener;
    }

    public JobBriefAdapter() {
        super();
        addNodeProvider(new StaffParentProvider());
        StaffChildProvider childProvider = new StaffChildProvider();
        childProvider.setListener((bean, type, position) -> {
            if (mListener != null) mListener.onClick(bean, type, position);
        });
        addNodeProvider(childProvider);
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // The returned numbers must equal the providers' getItemViewType values, 1 and 2, or nodes
        // bind with the wrong layout; any other node class yields 3.
        BaseNode itemNode = data.get(position);
        if (itemNode instanceof JbParentNode) {
            return 1;
        } else if (itemNode instanceof JbChildNode) {
            return 2;
        }
        return 3;
    }


}
