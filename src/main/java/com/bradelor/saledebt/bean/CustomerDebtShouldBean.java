package com.bradelor.saledebt.bean;

import java.util.List;

/**
 * 应收款
 */
public class CustomerDebtShouldBean {
    public List<RowsBean> rows;

    public static class RowsBean {
        public String cust_num;//客户数
        public int cust_id;//客户id	int
        public String qian_money;//欠款金额	string
        public String cust_name;//客户名称	string
        public String qing_money;//已清金额	string
        public String zero_money;
        public String ori_qian_money;//原始欠款	string
    }

    /**
     * total is a string here, not an int.
     */
    public String total;

    public HejiBean heji;

    /**
     * Same amount fields as a customer row, kept apart from rows; all amounts are text.
     */
    public static class HejiBean {
        public String cust_num;//客户数
        public String qian_money;//欠款金额	string
        public String qing_money;//已清金额	string
        public String zero_money;
        public String ori_qian_money;//原始欠款	string
    }


}
