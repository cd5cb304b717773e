/*
 * Models a salesperson arrears entry as an expandable tree node whose children come from list.
 * getChildNode returns sub, which stays null until setSub is called, so setSub must run after list
 * is filled and before the tree is shown.
 */
package com.bradelor.saledebt.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class UserDebtBean extends BaseExpandNode {

    public List<BaseNode> sub;//子节点，由list填充
    public List<ListBean> list;

    public String user_name;//业务员名称	    string
    public String user_id;//业务员id
    public String depart_name;//部门名称	    string
    public String depart_id;//部门id
    public String arrears_money;//欠款金额	string
    public String arrears_count;//客户总数

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }

    public static class ListBean extends BaseNode {

        public String user_name;//业务员名称	    string
        public String user_id;//业务员id
        public String depart_name;//部门名称	    string
        public String depart_id;//部门id
        public String arrears_money;//欠款金额	string
        public String arrears_count;//客户总数

        public boolean isWhite = false;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    public void setSub() {
        if (sub == null) {
            sub = new ArrayList<>();
        } else {
            // Reusing and clearing the existing list means repeated calls don't add the children
            // twice.
            sub.clear();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Even positions get isWhite set: with three entries, indices 0 and 2 are marked.
                // Odd entries keep their current value, which is false unless set earlier.
                if (i % 2 == 0) {
                    list.get(i).isWhite = true;
                }
            }
            sub.addAll(list);
        }
    }
}
