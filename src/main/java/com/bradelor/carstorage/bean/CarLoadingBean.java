package com.bradelor.carstorage.bean;

/**
 * Numeric type and status codes arrive with their display text, for example type 30 with type_text
 * 退货单.
 */
public class CarLoadingBean {

    /**
     * id : 3465
     * bill_no : gzrkd201902150001
     * type : 30
     * create_at : 2019-02-15 20:47:20
     * status : 1
     * status_text : 已完成
     * type_text : 退货单
     * out_id : 690
     * in_id : 708
     */

    public int id;
    public String bill_no;
    public int type;
    public String create_at;
    public int status;
    public String status_text;
    public String type_text;
    public int out_id;
    public int in_id;

}
