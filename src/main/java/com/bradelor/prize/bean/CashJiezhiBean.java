/*
 * Goods line record with id, name, count, price, spec, unit and unit id, all held as strings.
 */
package com.bradelor.prize.bean;

public class CashJiezhiBean {
    public String goods_id;
    public String goods_name;
    public String goods_num;
    public String goods_price;
    public String goods_spec;
    public String goods_unit;
    public String unit_id;
}
