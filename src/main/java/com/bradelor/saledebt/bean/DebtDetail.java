package com.bradelor.saledebt.bean;

public class DebtDetail {

    public String cust_name;//客户名称	string
    public String create_at_num;//具体创建时间	string
    public String bill_code;//单号	string
    public String create_at;//	日期	string
    public int order_ori_type;//所属单据类型	int
    public String qian_money;//欠款金额	string
    public String qing_money;//已清金额	string
    public String order_ori_code;//所属单据单号	string
    /**
     * order_ori_id is a string here, while the other debt beans hold it as an int.
     */
    public String order_ori_id;//所属单据id
    public int id;//列表id	int
    public String ori_qian_money;//原始欠款	string

    public boolean isCheck;
}
