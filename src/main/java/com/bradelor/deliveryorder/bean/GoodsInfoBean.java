/*
 * One goods line inside an order category, a leaf tree node with its filled-in unit details;
 * OrderDetailInfoBean.setSub also uses a bare instance holding only total_goods_money and ids as
 * the category's total row.
 */
package com.bradelor.deliveryorder.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class GoodsInfoBean extends BaseNode {
    public String goods_child_attr;
    public String goods_child_id;
    public int goods_id;
    public int data_id;
    public String goods_name;
    public String goods_convert;
    public String specs;
    public String total_goods_money;
    public List<UnitInfoBean> unit_info;   //填报单位信息
    public int must_choose_date;
    public String goods_production_date;
    public List<String> ids;


    @Override
    public List<BaseNode> getChildNode() {
        // A leaf node, so it has no children.
        return null;
    }
}
