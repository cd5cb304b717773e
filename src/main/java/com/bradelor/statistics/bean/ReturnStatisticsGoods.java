/*
 * A leaf node for one returned goods line; amounts and quantity are signed text. In the sample
 * goods_money -4 equals quantity -2 times goods_price 2.00.
 */
package com.bradelor.statistics.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ReturnStatisticsGoods extends BaseNode {

    /**
     * bill_code : 100
     * order_id : 100
     * goods_name : 王老吉
     * goods_price : 2.00
     * specs : 克
     * refund_type : 1
     * unit_name : 个
     * goods_money : -4
     * quantity : -2
     */
    public String bill_code;
    public String order_id;
    public String goods_name;
    public String goods_price;
    public String specs;
    public String refund_type;
    public String unit_name;
    public String goods_money;
    public String quantity;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
