/*
 * Expandable department node for the tree list; it holds one JbListBean department row and the
 * child nodes shown under it.
 */
package com.bradelor.jobbrief.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class JbParentNode extends BaseExpandNode {

    public JbListBean.RowsBean bean;
    /**
     * getChildNode returns this list as-is, because the list passed to the constructor is kept by
     * reference.
     */
    private List<BaseNode> child;

    public JbParentNode(List<BaseNode> child, JbListBean.RowsBean bean) {
        this.bean = bean;
        this.child = child;
        // The node starts collapsed, so the per-user children appear only after the row is
        // expanded.
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
