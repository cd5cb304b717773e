package com.bradelor.completethedelivery.bean;

/**
 * Both scheme_price and goods_price are labelled original price. price holds the current price,
 * and goods_price_edit the value entered in the dialog.
 */
public class UnitInfoBean {
    /**
     * unit_id : 1 计量项ID
     * unit_name : 瓶 单位名称
     * quantity : 2 购买总数量
     * max_sell_price : 6000.000
     * min_sell_price : 2.000
     * detail_id : 3 活动商品明细ID
     * activity_id : 6 活动id
     * scheme_price : 2.00 B2B调价方案ID
     * goods_price : 2.000 商品单价 商品的原价 两位小数
     */

    public String goods_id;
    public String unit_code;
    public String unit_name;
    public int unit_id;
    public String quantity;
    public int detail_id;
    public String activity_id;
    // 当前价格
    public String price;
    public String max_sell_price;
    public String min_sell_price;
    // 原价
    public String scheme_price;
    public String scheme_max_price;
    public String scheme_min_price;
    // 原价
    public String goods_price;
    // 弹框修改价格
    public String goods_price_edit;

    public String info;//活动信息说明

    public String goods_child_id;
    public String goods_money;// 小计
    // 活动 start
    public int activity_type;
    public String activity_count;

    public int unit_type;
    public String activity_code;

    // 活动信息
    public int goods_type;// 商品属性 1-基础商品 2-非期货活动商品 3-期货活动商品
    // 活动 end

    public String goods_child_attr; //规格属性
    public String goods_name;
}
