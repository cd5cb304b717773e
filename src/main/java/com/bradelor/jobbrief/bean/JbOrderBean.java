/*
 * Response shape for the order report: a summary of total, paid and outstanding amounts and the
 * order count for one salesperson over a date range, plus one row per order. Amounts stay text,
 * and sale_type, sale_type_txt and is_abnormal_type are lists, so one order can carry several
 * values.
 */
package com.bradelor.jobbrief.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class JbOrderBean {

    public SumBean sum;
    public List<ListBean> list;

    public static class SumBean {
        public String user_name;
        public String mobile;
        public String start_time;
        public String end_time;
        public String depart_name;
        public String total_amount;//金额
        public String pay_amount;//收款金额
        public String left_amount;//欠款金额
        public int order_count;//业务订单
    }

    public static class ListBean {
        public String id;

        public String pay_amount;//收款金额
        public String pay_status;
        public String pay_status_txt;
        public String left_amount;//欠款金额
        public String total_amount;//金额
        public String create_at;

        public String create_at1;
        public String create_at2;
        public String bill_code;//订单编号
        public String cust_name;//客户名称
        public String bill_status;//审核状态
        public String bill_status_txt;
        public List<String> sale_type;//销售类型
        public List<String> sale_type_txt;//销售类型
        public String otype;//销售类型

        /**
         * This list holds Android Drawable objects rather than response text, and nothing in this
         * class fills it.
         */
        public List<Drawable> drawableList;

        public List<String> is_abnormal_type;

        public String deliver_id;
        public String deliver_name;
    }
}
