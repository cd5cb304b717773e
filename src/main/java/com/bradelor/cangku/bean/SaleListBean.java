/*
 * Models one sales-list row: id, customer, depot, creation time and amount.
 */
package com.bradelor.cangku.bean;

public class SaleListBean {

    public int id;
    public String cust_name;
    public String depot_name;
    public String create_at;
    public String amount;


}
