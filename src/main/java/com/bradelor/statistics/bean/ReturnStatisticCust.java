/*
 * A customer's return order node, whose children are its ReturnStatisticsGoods lines. getChildNode
 * returns sub, which stays null until setSub runs.
 */
package com.bradelor.statistics.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ReturnStatisticCust extends BaseNode {

    /**
     * order_id : 5
     * order_code : 100005
     * money : -4.00
     */

    public String mobile;
    public String order_id;
    public String cust_name;
    public String order_code;
    public String boss;
    public String money;

    public List<ReturnStatisticsGoods> goods_list;
    public List<BaseNode> sub;

    /**
     * sub is cleared before filling, so repeated calls rebuild the children instead of duplicating
     * them. A null or empty goods_list leaves sub empty.
     */
    public void setSub() {
        if (sub == null) sub = new ArrayList<>();
        sub.clear();
        if (goods_list != null && goods_list.size() > 0) {
            sub.addAll(goods_list);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
