/*
 * Expandable department node for the tree adapter. It starts expanded, and its children are the
 * list given to the constructor.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class LpParentNode extends BaseExpandNode {
    public LpListBean bean;
    private List<BaseNode> child;

    /**
     * Stores the given list itself, so later changes to that list show up as changes in this
     * node's children.
     */
    public LpParentNode(List<BaseNode> subItems, LpListBean bean) {
        this.bean = bean;
        this.child = subItems;
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
