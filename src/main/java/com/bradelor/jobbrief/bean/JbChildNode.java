/*
 * Leaf node for the expandable tree list; it wraps one per-user row of a department and reports no
 * children, so it cannot expand.
 */
package com.bradelor.jobbrief.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class JbChildNode extends BaseNode {

    public JbListBean.RowsBean.ListBean bean;
    public JbChildNode(JbListBean.RowsBean.ListBean bean) {
        this.bean = bean;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
