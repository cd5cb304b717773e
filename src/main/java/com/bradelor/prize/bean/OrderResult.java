/*
 * Order record holding its id, customer id and name, code and time; note cust_id is an int while
 * id is a string.
 */
package com.bradelor.prize.bean;

public class OrderResult {
    public String id;
    public int cust_id;
    public String cust_name;
    public String order_code;
    public String order_time;
}
