/*
 * Models one loss order in a list: code, total amount, status code and text, remark, times,
 * people, depot and brand.
 */
package com.bradelor.cangku.bean;

public class BreakageListBean {

    public int id;
    public int loss_id;
    public String loss_code;
    public String total_amount;
    public int loss_status;
    public String loss_status_text;
    public String remark;
    public String create_at;
    public String add_name;
    public String depot_name;
    public String check_name;
    public String brand_name;
}
