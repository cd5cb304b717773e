package com.bradelor.carstorage.bean;

/**
 * isCheck is not part of the sample response and starts false.
 */
public class OkListBean {

    /**
     * bill_code : ddbh201906040001
     * create_at : 2019-06-04 15:41:21
     * bill_status : 已完成
     * cust_name : 123
     * order_id : 1110
     * order_type : 2
     * time : 1559637694
     */

    public String bill_code;
    public String create_at;
    public String bill_status;
    public String cust_name;
    public int order_id;
    public int order_type;
    public int time;
    public boolean isCheck;
}
