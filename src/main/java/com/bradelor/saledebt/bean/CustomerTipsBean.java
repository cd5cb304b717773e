package com.bradelor.saledebt.bean;

import java.util.List;

/**
 * 收款单
 */
public class CustomerTipsBean {


    /**
     * All totals come back as strings, so they can be shown as sent.
     */
    public String total;//记录总数
    public String totalCollect;
    public String totalCollectPage;
    public String totalZero;
    public List<RowsBean> rows;

    /**
     * One collection row; bill_status is an int code, with bill_status_text holding its label.
     */
    public static class RowsBean {
        public int order_ori_type;//所属单据类型	int
        public String bill_type_text;//类型text	string
        public String bill_code;//单号	string
        public String order_code;//所属单据单号	string
        public int print_times;//打印次数	int
        public int order_ori_id;//所属单据id	int
        public String add_time;//添加时间	string
        public String depart_name;//部门名称	string
        public String qian_money;//收款金额	string
        public int bill_status;//状态值（0待审核1审核通过2审核驳回）	int
        public String cust_name;//客户名称	string
        public int id;//列表id	int
        public String remark;//备注	string
        public int bill_type;//类型	int
        public String bill_status_text;//状态text	string
        /**
         * One string per payment method used.
         */
        public List<String> pay_type;//支付方式
        public String add_name;//制单人名称	string
        public String order_rel_ids;
        public String zero_amount;
        public String bill_amount;
    }
}
