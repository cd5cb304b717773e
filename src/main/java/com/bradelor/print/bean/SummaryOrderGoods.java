/*
 * Holds one goods line of an order; quantities, prices and money are kept as strings, and only the
 * ids are ints.
 */
package com.bradelor.print.bean;

public class SummaryOrderGoods {
    public int id;
    public int goods_id;
    public String goods_name;
    public String quantity;
    public String unit_name;
    public String goods_price;
    public String unit_code;
    public String goods_unit;
    public String activity_type_text;
    public String goods_money;
    public String goods_type_text;
    public String front_type_text;
    public int order_id;
    public String remark;
}
