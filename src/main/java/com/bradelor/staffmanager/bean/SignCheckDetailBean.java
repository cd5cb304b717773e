package com.bradelor.staffmanager.bean;

/**
 * A flat record of one check entry: numeric ids and status, string dates and times, status text
 * and checker name. update_at and delete_at are ints, while create_at and check_at are strings.
 */
public class SignCheckDetailBean {

    public int id;
    public int dealer_id;
    public int user_id;
    public String name;
    public String remark;
    public String check_id;
    public String day;
    public String month;
    public String start_time;
    public String end_time;
    public String start_date;
    public String end_date;
    public int status;
    public String create_at;
    public int update_at;
    public int delete_at;
    public String status_text;
    public String check_at;
    public String check_name;
}
