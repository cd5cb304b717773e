package com.bradelor.saledebt.bean;

/**
 * One debt row. Amounts are kept as strings; isChosed marks the row as picked in the list.
 */
public class ArrearBean {
    public String bill_status_text;//单据状态
    public String order_ori_code;
    public String create_at;//	日期	string
    public int order_ori_type;//所属单据类型	int
    public String qian_money;//欠款金额	string
    public String qing_money;//已清金额	string
    public String cust_name;//客户名称	string
    public int order_ori_id;//所属单据id	int
    public int id;//列表id	int
    public String ori_qian_money;//原始欠款	string
    public String create_name;

    public boolean isChosed; //是否选中
    public int bill_status;

    public int qian_day;//欠款天数
}
