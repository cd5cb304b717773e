/*
 * Builds a two-level list of departments and their users. It registers LpParentProvider for type 1
 * and LPChildProvider for type 2 and maps each node to a type by its class. Taps on user rows pass
 * from the child provider through this adapter's own mListener, which can be set or replaced after
 * construction.
 */
package com.bradelor.setting.lineplan.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.LpChildNode;
import com.bradelor.setting.bean.LpListBean;
import com.bradelor.setting.bean.LpParentNode;

import java.util.List;

public class LinePlanAdapter extends BaseNodeAdapter {
    public OnNodeClickListener<LpListBean.UserListBean> mListener;

    public void setListener(OnNodeClickListener<LpListBean.UserListBean> onNodeClickListener) {
        this.mListener = onNodeClickListener;
    }

    public LinePlanAdapter() {
        addNodeProvider(new LpParentProvider());
        LPChildProvider childProvider = new LPChildProvider();
        // The lambda reads mListener at click time instead of capturing a value, which is why
        // setListener still works after the constructor has run.
        childProvider.setListener((bean, position, type) -> {
            OnNodeClickListener<LpListBean.UserListBean> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                onNodeClickListener.onClick(bean, position, type);
            }
        });
        addNodeProvider(childProvider);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof LpParentNode) {
            return 1;
        }
        // Nodes of any other class get -1, which matches neither registered provider.
        return node instanceof LpChildNode ? 2 : -1;
    }
}
