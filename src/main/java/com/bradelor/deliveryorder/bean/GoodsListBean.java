/*
 * One goods row under a GoodsDataBean group; GoodsDataBean.setSub also builds a bare one as the
 * total row, with goods_name holding the quantity.
 */
package com.bradelor.deliveryorder.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class GoodsListBean extends BaseNode {
    public String goods_name;
    public String quantity;
    public String goods_money;
    public String info;
    public String goods_price;
    public String unit_name;
    public String specs;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
