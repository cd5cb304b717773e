/*
 * Field holder for one money application row; only the id is numeric, the rest are strings.
 */
package com.bradelor.money.bean;

public class ApplyMoney {
    public int id;
    public String money;
    public String funds_type;
    public String create_at;
    public String status_text;
}
