/*
 * Result record with a bill code, id, customer name, creation time and shop id.
 */
package com.bradelor.sale.bean;

public class SubSaleResult {

    public String bill_code;
    public int id;
    public String cust_name;
    public String create_time;
    public int shopId;
}
