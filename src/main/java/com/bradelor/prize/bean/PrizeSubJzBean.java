/*
 * Flat record of one gift goods line sent on submit, with every value held as a string, including
 * the spec child id and production date.
 */
package com.bradelor.prize.bean;

/**
 * 领取时提交的赠品
 * 明细
 */
public class PrizeSubJzBean {
    public String cash_id;//否   毕选参数
    public String goods_id;
    public String goods_num;
    public String goods_price;
    public String goods_spec;
    public String goods_unit;
    public String unit_id;
    public String goods_child_id;//否   多规格商品必选参数
    public String goods_production_date;
    public String goods_name;//客户端用
}
