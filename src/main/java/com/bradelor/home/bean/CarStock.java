/*
 * Plain data holder for a depot record. Every field is kept as a String, including id, flags, sort
 * order and money, so callers must parse numbers and flags themselves before comparing or doing
 * arithmetic.
 */
package com.bradelor.home.bean;

public class CarStock {
    public String create_at;
    public String is_allot;
    public String is_minus;
    public String depot_remark;
    public String id;
    public String depot_phone;
    public String delete_at;
    public String is_close;
    public String depot_code;
    public String sort_order;
    public String depot_carno;
    public String depot_type;
    public String update_at;
    public String depot_address;
    public String allot_money;
    public String dealer_id;
    public String driver_id;
    public String depot_name;


}
