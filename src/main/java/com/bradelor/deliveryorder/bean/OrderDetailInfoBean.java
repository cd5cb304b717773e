/*
 * One order category that expands into its goods lines followed by a synthesised total row; it
 * also formats an optional refund label.
 */
package com.bradelor.deliveryorder.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfoBean extends BaseExpandNode {
    public String cate_num;
    public String cate_money;
    public String cate_type_text;
    public String cate_unit_type;    //大小单位采购要求
    public List<GoodsInfoBean> goods_info;
    public int cate_type;
    public List<String> ids;
    public List<BaseNode> sub;
    private String refund_type_text;

    /**
     * 为了显示一个含有销售总额的item
     */
    public void setSub() {
        // With no goods_info, sub keeps its old value, which is null before any successful call.
        if (goods_info == null) return;
        if (sub == null) {
            sub = new ArrayList<>();
        } else {
            // Clearing instead of replacing the list means a second call rebuilds the same rows
            // without duplicates.
            sub.clear();
        }
        GoodsInfoBean totalBean = new GoodsInfoBean();
        totalBean.total_goods_money = cate_money;
        // The total row shares this category's ids list reference, not a copy.
        totalBean.ids = ids;
        sub.addAll(goods_info);
        sub.add(totalBean);

    }

    public void setRefund_type_text(String refund_type_text) {
        this.refund_type_text = refund_type_text;
    }

    public String getRefund_type_text() {
        // Null or empty gives ""; any other value gets four leading spaces, so "退货" becomes "
        // 退货".
        return TextUtils.isEmpty(refund_type_text) ? "" : "    " + refund_type_text;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
