package com.bradelor.statistics.bean;

/**
 * In the sample, bill_code carries a label prefix before the number. id and bill_type are ints,
 * while bill_id is text.
 */
public class AccountDetailBean {
    /**
     * id : 10222152
     * code : TSN20200107123356
     * money : 12.23
     * add_name : 福建一地区
     * check_name :
     * check_mobile :
     * bill_id : 272
     * bill_type : 5
     * create_at : 2020-01-06 16:18
     * type_text : 订单收款
     * subject_name : 现金
     * account_name : 现金
     * bill_code : 编号:2200107163059454
     */

    public int id;
    public String code;
    public String money;
    public String add_name;
    public String add_mobile;
    public String check_name;
    public String check_mobile;
    public String bill_id;
    public int bill_type;
    public String create_at;
    public String type_text;
    public String subject_name;
    public String account_name;
    public String bill_code;
}
