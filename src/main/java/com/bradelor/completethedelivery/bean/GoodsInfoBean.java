/*
 * Holds one goods line of an order detail as a leaf node for the node-tree adapter. It carries
 * product, unit, stock, activity and date fields, and its parent is set when
 * OrderDetailInfoBean.setSub runs.
 */
package com.bradelor.completethedelivery.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoBean extends BaseNode {
    public String goods_id;
    public String goods_child_id;
    public String goods_convert;
    public String goods_child_attr;
    public String goods_name;
    public int goods_type;
    public int return_price_change;
    public String specs;
    public int is_minus;
    public String activity_id;
    public int activity_type;
    public String stock_num;
    public String stock_num_text;
    public String goods_num;
    public String total_goods_money;
    public int sell_price_change;
    //{"unit_id":1,"unit_name":"颗","scheme_name":"默认价格","price":"500.00","quantity":2}
    public List<UnitInfoBean> unit_info; //规格信息
    public String goods_production_date;
    public String expire_day;
    public int must_choose_date;
    public int is_edit; //是否可以编辑   1可以 0不可以   选择规格是 可以   取消 就进入编辑规格
    public String cust_param;
    public String cust_param1;
    /**
     * Back-reference to the owning group; it stays null until that group's setSub runs.
     */
    public OrderDetailInfoBean parent;
    public ArrayList<MoreTasteBean> child;

    // 1 买二赠一 2 买多赠一
    public int is_limit_order;

    /**
     * Returning null makes every goods line a leaf, so the adapter finds nothing to expand below
     * it.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
