package com.bradelor.carstorage.bean;

/**
 * Per the sample, goods_child_id points to a sub-goods row when goods_type is 1.
 */
public class SubmitApplayGoods {

    /**
     * id : 1
     * quantity : 1
     * unit_id : 1
     * goods_id : 1
     * unit_name : 箱
     * sell_price: 1
     * goods_name:  商品
     * goods_type: "0",//0普通商品1子商品
     * goods_child_id:"1"//子商品附表id
     */

    public String id;
    public String quantity;
    public int unit_id;
    public String unit_name;
    public String sell_price;
    public String goods_name;
    public String goods_spec;
    public int goods_id;
    public String goods_child_id;
    public int goods_type;

    public int unit_type;
}
