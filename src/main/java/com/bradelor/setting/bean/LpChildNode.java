/*
 * Leaf node that wraps one user row for the node tree adapter.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class LpChildNode extends BaseNode {
    public LpListBean.UserListBean bean;

    public LpChildNode(LpListBean.UserListBean bean) {
        this.bean = bean;
    }


    /**
     * Returning null tells the adapter this node has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
