/*
 * One goods row as a leaf node; AllotList also creates one that holds only goods_name, as its
 * total row.
 */
package com.bradelor.shop.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class GoodsList extends BaseNode {
    public String goods_name;
    public String specs;
    public String unit_name;
    public String goods_num;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
