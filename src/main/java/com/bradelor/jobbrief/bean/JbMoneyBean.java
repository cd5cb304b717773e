/*
 * Response shape for the receivable report: a summary with the salesperson, date range, total
 * money and record count, plus one row per bill.
 */
package com.bradelor.jobbrief.bean;

import java.util.List;

public class JbMoneyBean {

    public SumBean sum;
    public List<ListBean> list;

    public static class SumBean {
        public String user_name;
        public String mobile;
        public String start_time;
        public String end_time;
        public String depart_name;
        public String money;
        public int count;
    }

    public static class ListBean {
        public String cust_name;
        public String add_time;
        public String add_time_date;
        public String add_time_time;
        public String bill_type;
        public String bill_type_text;
        public String bill_amount;

        /**
         * order_ori_id and order_ori_type are the only numeric fields in a row; every other field
         * is text.
         */
        public int order_ori_id;
        public int order_ori_type;

        public String order_code;
        public String status;
        public String order_rel_ids;
    }
}
