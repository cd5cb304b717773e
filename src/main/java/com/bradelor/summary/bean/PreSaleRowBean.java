/*
 * Customer-level pre-sale group for a node-tree recycler adapter. Each row bean holds one
 * customer's bills in list, setSub copies them into sub, and getChildNode hands sub to the adapter
 * as the group's children.
 */
package com.bradelor.summary.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class PreSaleRowBean extends BaseExpandNode {

    public int cust_id;
    public String cust_name;
    public List<ListBean> list;
    public List<BaseNode> sub;

    /**
     * Clears and refills the existing sub, so repeated calls do not duplicate bills. A null list
     * leaves the group expanded but with no children.
     */
    public void setSub() {
        setExpanded(true);
        if (sub == null) {
            sub = new ArrayList<>();
        } else {
            sub.clear();
        }
        if (list != null) {
            sub.addAll(list);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }

    public static class ListBean extends BaseNode {
        public int id;
        public String bill_code;
        public String bill_status_text;
        public String create_at;
        public String total_amount;
        public String pay_amount;
        public String gross_profit_amount;
        public boolean isCheck;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
