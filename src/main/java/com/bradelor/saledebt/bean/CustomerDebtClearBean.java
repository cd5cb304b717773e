package com.bradelor.saledebt.bean;

/**
 * One collection record, loaded by its id to be shown and to be scrapped; amounts are text.
 */
public class CustomerDebtClearBean {
    public String add_time;//制单时间	string
    public int cust_id;//客户id	int
    public String bill_amount;//收款金额	string
    public int order_ori_type;//所属单据类型	int
    public String order_ori_code;
    public String add_name;//制单人	string
    public int bill_status;//单据状态	int
    public String bill_status_text;//单据状态	string
    public String cust_name;//客户名称	string
    public String boss;//负责人	string
    public String mobile;//电话	string
    public String remark;//备注	string
    public int id;//清账记录id，用于标记哪一次收款	int
    public int order_ori_id;//所属单据id	int
    public String bill_code;//收款单号	string
    public String zero_amount;
}
