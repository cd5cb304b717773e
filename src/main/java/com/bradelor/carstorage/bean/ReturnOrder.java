package com.bradelor.carstorage.bean;

/**
 * Same row shape as CarLoadingBean, plus out_name and in_name for the two warehouses.
 */
public class ReturnOrder {

    /** id : 2
     * bill_no : 调拨单号
     * type : 1
     * create_at : 2019-02-15 20:00:00
     * status : 0
     * status_text : 已撤销
     * type_text : 调拨单
     * out_id : 1
     * out_name : 调出仓库
     * in_id : 2
     * in_name : 调入仓库
     */

    public int id;
    public String bill_no;
    public int type;
    public String create_at;
    public int status;
    public String status_text;
    public String type_text;
    public int out_id;
    public String out_name;
    public int in_id;
    public String in_name;
}
