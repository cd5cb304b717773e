/*
 * Leaf tree node that wraps one department user for a node-based adapter; getChildNode returns
 * null, so it never has children.
 */
package com.bradelor.setting.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class StaffChildNode extends BaseNode {
    public UserDepartBean.UserBean bean;
    public StaffChildNode(UserDepartBean.UserBean bean){
        this.bean = bean;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
