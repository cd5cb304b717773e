/*
 * One unit line of a goods entry, holding filled-in and base prices, activity details, unit
 * restriction and anomaly codes, and values edited in the back end, mostly as strings.
 */
package com.bradelor.deliveryorder.bean;

public class UnitInfoBean {
    public int id;
    public String quantity;
    public String unit_name;
    public String info;
    public String goods_price;   //填报单价
    public String goods_money;  //填报金额
    public int unit_id;
    public int goods_id;
    public String goods_base_price;//基础单价
    public int goods_type;
    public String goods_child_id;
    public String goods_child_attr;
    public int activity_type;       //活动类型
    /**
     * Starts as an empty string, so an unset id reads as "" and not null.
     */
    public String activity_id = "";    //活动id
    public String activity_code;       //活动码
    public String activity_count;       //标准销量
    public int is_small;              //单位限制
    public int is_abnormal_type; //异常原因
    public String goods_price_edit;//后台编辑过的商品均价
    public String goods_money_edit;//后台编辑过的商品总额
    public String goods_maoli;//毛利
}
