/*
 * One order row as a leaf node with no children; DispatchResult lists these beside allot nodes.
 */
package com.bradelor.shop.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class OrderList extends BaseNode {
    public String bill_code;
    public String total_amount;
    public String cust_name;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
