/*
 * Builds the two-level staff list by registering the department provider and the staff provider,
 * and maps each node to the view type of its provider.
 */
package com.bradelor.setting.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.StaffParentNode;
import com.bradelor.setting.bean.UserDepartBean;

import java.util.List;

public class StaffSetListAdapter extends BaseNodeAdapter {

    public OnNodeClickListener<UserDepartBean.UserBean> mListener;

    public void setListener(OnNodeClickListener<UserDepartBean.UserBean> listener) {
        mListener = listener;
    }

    public StaffSetListAdapter(String account) {
        addNodeProvider(new StaffSetParentProvider());
        StaffSetChildProvider provider = new StaffSetChildProvider(account);
        // Wraps the child provider's callbacks, so the host can set or replace mListener on this
        // adapter at any time after construction.
        provider.setListener((bean, position, type) -> {
            if (mListener != null) {
                mListener.onClick(bean, position, type);
            }
        });
        addNodeProvider(provider);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof StaffParentNode) {
            return 1;
        } else if (node instanceof StaffChildNode) {
            return 2;
        }
        // Any other node type yields -1, and no provider is registered for it.
        return -1;
    }
}
