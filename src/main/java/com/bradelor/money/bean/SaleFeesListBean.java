/*
 * One sale fee list row; only the id is numeric, and the rest, amounts included, are strings.
 */
package com.bradelor.money.bean;

public class SaleFeesListBean {
    public int id;
    public String create_at;
    public String cust_name;
    public String check_at;
    public String funds_type;
    public String settle_type;
    public String money;
    public String user_name;
    public String left_money;
}
