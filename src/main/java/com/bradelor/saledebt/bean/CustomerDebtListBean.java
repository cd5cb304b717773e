package com.bradelor.saledebt.bean;

import java.util.List;

public class CustomerDebtListBean {
    public String total;//记录总数
    public String totalCollect;//收款总和
    public List<RowsBean> rows;

    /**
     * One clear record; each becomes an item row of type 1 after the head row in the detail list.
     */
    public static class RowsBean {
        public String add_time;//制单时间	string
        public String add_name;//制单人	string
        public String qian_money;//欠款金额	string
        public String cust_name;//客户名称	string
        public String order_code;//单号	string
        public int id;//欠款列表id	int
        public String remark;//备注	string
        public String bill_amount;
    }
}
