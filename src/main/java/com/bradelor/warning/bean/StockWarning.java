/*
 * Serializable stock warning row for one goods item in one depot; the balance, scarce and
 * overstock values each come with a matching text field, and type is the only numeric field.
 */
package com.bradelor.warning.bean;

import java.io.Serializable;

public class StockWarning implements Serializable {
    public String depot_id;
    public String depot_name;
    public String goods_id;
    public String goods_name;
    public String balance_count_text;
    public String min_goods_value_scarce_text;
    public String balance_count;
    public String min_goods_value_scarce;

    public String min_goods_value_overstock_text;
    public String min_goods_value_overstock;
    public String specs;
    public String type_name;
    public int type;
}
