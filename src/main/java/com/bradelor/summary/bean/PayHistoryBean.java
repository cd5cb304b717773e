/*
 * One payment record, with pay type, amount and time all kept as strings.
 */
package com.bradelor.summary.bean;

public class PayHistoryBean {

    public String pay_type;
    public String money;
    public String time;
}
