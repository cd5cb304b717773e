/*
 * Leaf goods row of a phase. ModelcashphaseBean.setSub sets parent and sums arr_unit, and the
 * total row it adds is a DisplayGoods with goods_id 0 that holds total and money.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DisplayGoods extends BaseNode {//第几期的商品
    public List<DisplayGoodsUnit> arr_unit; // 多售卖方式时候
    public List<String> goods_imgs;
    public String goods_name;
    public String specs;

    public String total;
    public String money;
    public ModelcashphaseBean parent;

    public int goods_id;


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }


}
