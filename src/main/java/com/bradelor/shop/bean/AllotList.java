/*
 * Models one allot record as an adapter tree node whose children are its goods; setSub must run
 * before getChildNode, which otherwise returns null.
 */
package com.bradelor.shop.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class AllotList extends BaseNode {
    public String allot_code;
    public String depot_name;
    public String total_num;
    public List<GoodsList> goods_list;

    public List<BaseNode> sub;

    // Builds the child nodes: the goods plus a trailing total row
    public void setSub() {
        if (sub == null) {
            sub = new ArrayList<>();
        }

        if (goods_list != null && goods_list.size() > 0) {
            // The total row is appended to goods_list itself, so each call adds another one; an
            // empty or null goods list gets no total row.
            GoodsList heJi = new GoodsList();
            heJi.goods_name = "合计：" + total_num;
            goods_list.add(heJi);

            sub.addAll(goods_list);
        }
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return sub;
    }
}
