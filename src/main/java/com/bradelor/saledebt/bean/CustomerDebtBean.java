package com.bradelor.saledebt.bean;

import java.util.List;

/**
 * 欠款详细
 */
public class CustomerDebtBean {
    public int create_id;
    public String bill_code;//编号	string
    public String cust_name;//客户名称	string
    public String add_time;//创建时间	string
    public int cust_id;//客户id	int
    /**
     * Passed on as the amount due when a collection against this debt is checked.
     */
    public String qian_money;//欠款金额	string
    public int order_ori_type;//所属单据类型	int
    public String qing_money;//已清金额	string
    public String order_ori_code;
    public String add_name;//制单人	string
    public int id;//欠款列表id	int
    public int order_ori_id;//所属单据id	int
    public int can_qing;//1 可清账 0不可清账	int
    public int can_zero;//1 可抹零 0不可抹零
    public int bill_status;//单据状态	int
    public String bill_status_text;//单据状态	string
    public String boss;
    public String mobile;
    public String order_remake;//备注
    /**
     * Each entry becomes its own row after the clear records in the detail list; null or empty
     * adds no section.
     */
    public List<ZeroInfo> zero_list; //抹零list
    public String ori_qian_money;//原始欠款	string
    public String total_amount;
    public String zero_money;//抹零	    string
}
