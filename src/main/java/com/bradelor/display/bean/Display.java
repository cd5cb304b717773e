package com.bradelor.display.bean;

/**
 * Display template: name, period, phase count, settlement type and customer limit. cash_phase_num
 * is a String while the other counts are ints.
 */
public class Display {
    /**
     * {"id":70,"name":"等等","content":"都不要断开","start_time":"2019-04-23","end_time":"2019-04-25","type":0,"cash_phase_num":"5","status":1,"type_text":"恢复","status_text":"生效","cash_type":2,"cash_type_text":"其他","ok_cust_num":1,"show_day":0,"cust_limit":0,"dealer_id":48}
     */

    public int id;
    public String name;
    public String content;
    public String start_time;
    public String end_time;
    public int type;
    public String cash_phase_num;// total phase
    public int status;
    public String type_text;
    public String status_text;
    public int cash_type;// 0 means no set, 1 means pay by cash (this term no cash goods), 2 means pay by goods (this term have cash goods)
    public String cash_type_text;
    public int ok_cust_num;
    public int show_day;
    public int cust_limit;// 0 means no limit, otherwise need select customer
    public int dealer_id;
    public String add_start_time;
    public String add_end_time;
    public DealerInfoBean dealer_info;

}
