/*
 * Holds one gift line, built by buildGood from a prize and one of its non-zero units, then
 * serialized to JSON for the order.
 */
package com.bradelor.promotion.bean;

public class SubGoods {

    public int goods_id;
    public String goods_name;
    public String goods_spec;
    public String goods_price;
    public String goods_num;
    public String goods_unit;
    public String unit_id;
    public String remark;
    public String goods_child_id;
    public String goods_child_attr;
}
