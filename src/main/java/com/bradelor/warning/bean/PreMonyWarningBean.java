/*
 * One customer row of the list PreMoneyWarningPresent fetches; ids and amounts are all kept as
 * strings.
 */
package com.bradelor.warning.bean;

public class PreMonyWarningBean {

    public String cust_id;
    public String cust_name;
    public String mobile;
    public String boss;
    public String class_id;
    public String class_name;
    public String zong_amount;
    public String zong_amount_all;
    public String arrears_amount;
    public String credit_amount;
}
