/*
 * Leaf goods row of a phase, with prices and number kept as strings; getChildNode returns null, so
 * the row never expands. CustomercashphaseBean types nested in DisplayBean and
 * CustDisplayDetailBean also contain a GoodsInfoBean, so the import decides which one is meant.
 */
package com.bradelor.display.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class GoodsInfoBean extends BaseNode {

    /**
     * goods_id : 113
     * goods_name : 的撒大方由
     * specs :
     * sell_price : 0
     * goods_price : 0.00
     * unit_id : 2
     * unit_name : 条
     * number : 2
     * phase_goods_id :
     * remark: 这条备注在自己的备注上边
     */

    public int goods_id;
    public String goods_name;
    public String specs;
    public String sell_price;
    public String goods_price;
    public int unit_id;
    public String unit_name;
    public String number;
    public int phase_goods_id;// 规定的产品规定为0区别
    public int phase_id;// 期数
    public String remark;

    public List<String> goods_imgs;


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
