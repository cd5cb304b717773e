/*
 * Serializable input for checking an order. Ids and the price update flag are strings, but
 * order_id is an int.
 */
package com.bradelor.buyer.bean;

import java.io.Serializable;

public class CheckOrderBean implements Serializable {
    public String supp_id;
    public String final_money;
    public String operator_id;

    public String depot_id;
    public String remark;
    public String auto_update_price;
    public int order_id;
}
