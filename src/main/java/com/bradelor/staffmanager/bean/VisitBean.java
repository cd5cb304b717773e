package com.bradelor.staffmanager.bean;

import java.util.List;

/**
 * Holds one visit entry: customer, address and timing strings, int num, color and abnormal values,
 * and lists of action and log strings.
 */
public class VisitBean {

    public int num;
    public String cust_name;
    public String address;
    public int color;
    public String join_time;
    public String out_time;
    public String true_address;
    public String stay_time;
    public int abnormal;
    public List<String> action_list;
    public List<String> log_list;
}
