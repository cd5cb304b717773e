package com.bradelor.completethedelivery.bean;

/**
 * One submitted line item. Price and quantity are strings, so goods_price must be formatted to two
 * decimals before it is set.
 */
public class SubGoodsBean {
    // 商品ID
    public String goods_id;
    // 商品名称
    public String goods_name;
    // 规格ID
    public String goods_child_id;
    // 商品属性 1-正常商品 2-活动商品 3-赠品
    public int goods_type;
    // 活动ID
    public String activity_id;
    // 活动类型 0-没有活动 1-买赠 2-折扣 3-特价 4-固定金额减等
    public int activity_type;
    // 1-大单位，2-小单位
    public int unit_id;
    // 单位名称
    public String unit_name;
    // 商品单价 两位小数
    public String goods_price;
    // 购买总数量
    public String quantity;
    // 活动数量（买赠时填写赠品数量；固定金额减等填写减等金额；）
    public String activity_count;
    // 商品生产日期
    public String goods_production_date;

    public String goods_child_attr;
    public String activity_code;
    // 明细id 用于订单货到付款接口；
    public int id;
    // 缺货商品信息字符串
    public String info;
}
