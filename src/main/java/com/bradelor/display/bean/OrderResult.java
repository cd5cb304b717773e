/*
 * Identifies a created order by id and no, together with its customer's d_cust_id, name and
 * create_time.
 */
package com.bradelor.display.bean;

public class OrderResult {

    /**
     * create_time : 2019-10-29 18:08:08
     * d_cust_id : 29
     * id : 13
     * customer_name : xxx
     * no : 20181213123212
     */

    public String create_time;
    public int d_cust_id;
    public int id;
    public String customer_name;
    public String no;
}
