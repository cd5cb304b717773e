/*
 * Expandable tree node that wraps one department record and uses the list given to its constructor
 * as its children.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class StaffParentNode extends BaseExpandNode {
    public UserDepartBean bean;
    private List<BaseNode> child;

    public StaffParentNode(List<BaseNode> child, UserDepartBean bean){
        this.bean = bean;
        this.child = child;
        // Starts expanded, so its child rows show as soon as the tree is displayed.
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
