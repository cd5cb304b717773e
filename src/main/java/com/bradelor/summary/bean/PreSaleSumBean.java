/*
 * One pre-sale summary row: amounts and order count as strings, with bill status and staff each
 * given as an id and as display text.
 */
package com.bradelor.summary.bean;

public class PreSaleSumBean {

    public String bill_status_text;
    public String total_amount;
    public String pay_amount;
    public String gross_profit_amount;
    public String order_num;
    public int bill_status;
    public int staff_id;
    public String staff_name;
}
