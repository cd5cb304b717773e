/*
 * One goods-type group of a bill, used as an expandable tree node whose children are its goods
 * rows followed by one synthesised total row.
 */
package com.bradelor.deliveryorder.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class GoodsDataBean extends BaseExpandNode {
    public int  goods_type;
    public String goods_type_text;
    public String goods_count;
    public String quantity;
    public String goods_money;
    public List<GoodsListBean> goods_list;


    public List<BaseNode> sub;

    /**
     * 为了显示一个含有销售总额的item
     */
    public void setSub() {
        // A null goods_list leaves sub as it was, so getChildNode still returns null if no earlier
        // call built it.
        if (goods_list == null) {
            return;
        }
        // The list is cleared and reused, so calling again rebuilds the rows instead of adding
        // duplicates.
        if (sub == null) {
            sub = new ArrayList<>();
        } else {
            sub.clear();
        }
        GoodsListBean totalBean = new GoodsListBean();
        // The total row reuses goods_name to carry the group's quantity text.
        totalBean.goods_name = quantity;
        totalBean.goods_money = goods_money;
        sub.addAll(goods_list);
        sub.add(totalBean);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
