/*
 * A leaf node naming a refund method with its signed amount, such as 微信 with "-1.00"; getChildNode
 * returns null, so it has no children.
 */
package com.bradelor.statistics.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RefundTypeBean extends BaseNode {

    /**
     * name : 微信
     * money : -1.00
     * type : 2
     */

    public String name;
    public String money;
    public int type;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
