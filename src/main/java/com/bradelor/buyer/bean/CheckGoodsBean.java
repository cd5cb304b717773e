/*
 * Holds one goods line for a check, combining identity fields with the values the user enters, all
 * as strings so it can be Serializable.
 */
package com.bradelor.buyer.bean;

import java.io.Serializable;

public class CheckGoodsBean implements Serializable {
    public String goods_code;
    public String unit_id;
    public String goods_id;
    public String goods_specs;
    public String goods_name;
    public String goods_type;
    public String unit_name;
    //输入
    public String goods_num;
    public String goods_price;
    public String remark;
    public String goods_production_date;//商品生产日期
    /**
     * Spelled goods_uint_change, unlike goods_unit_change in the other beans.
     */
    public String goods_uint_change;
}
