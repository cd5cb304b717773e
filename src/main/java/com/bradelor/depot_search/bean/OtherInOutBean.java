/*
 * Holds one row of an other in/out bill list, carrying numeric type and status codes alongside
 * their display texts.
 */
package com.bradelor.depot_search.bean;

public class OtherInOutBean {

    public String id;
    public String bill_code;
    public String print_count;
    public int bill_type;
    public String bill_type_text;
    public int bill_status;
    public String bill_status_text;
    public String depot_name;
    public String remark;
    public String operator_name;
    public String add_name;
    public String check_name;
    public String create_at;
    public String check_at;
}
