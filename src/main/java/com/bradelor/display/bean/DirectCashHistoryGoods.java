/*
 * Leaf row of a bill's goods in an expandable list, with all values as strings. The total row
 * built by DirectCashLogBean.setSub reuses this type with only goods_name and goods_money set.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DirectCashHistoryGoods extends BaseNode {

    /**
     * goods_name : 液的领导说
     * min_quantity : 57
     * specs : 个
     * quantity : 1
     * goods_money : 0
     */

    public String goods_name;
    public String min_quantity;
    public String specs;// is unit
    public String quantity;
    public String goods_money;


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {

        return null;
    }
}
