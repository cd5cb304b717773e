/*
 * Three-level data for the per-department statistics report: a grand-total summary, department
 * rows and, inside each row, per-user rows that carry the same set of counters. JbParentNode wraps
 * a RowsBean and JbChildNode wraps a nested ListBean to build an expandable list.
 */
package com.bradelor.jobbrief.bean;

import java.util.List;

public class JbListBean {

    /**
     * total is an int while every counter below is a String, so any arithmetic on a counter needs
     * a conversion first.
     */
    public int total;
    public SumBean sum;
    public String time;
    public List<RowsBean> rows;

    public static class SumBean {
        public String visit_count;
        public String deliver_count;
        public String out_count;
        public String rate;
        public String gdp;
        public String gross_profit_amount;
        public String arrears_money;
        public String cash_amount;
        public String cust_count;
        public String staff_count;

        public String money;
        public String staff_amount;

        /**
         * This is the only constructor; it fills money and staff_amount and leaves every other
         * counter null.
         */
        public SumBean(String staff_amount, String money) {
            this.staff_amount = staff_amount;
            this.money = money;
        }
    }

    public static class RowsBean {
        public String depart_id;
        public String depart_name;

        public String visit_count;
        public String deliver_count;
        public String out_count;
        public String rate;
        public String gdp;
        public String gross_profit_amount;
        public String arrears_money;
        public String cash_amount;
        public String cust_count;
        public String money;
        public String staff_count;
        public String staff_amount;
        /**
         * The per-user breakdown of this department; JbChildNode wraps one entry of it at a time.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String user_id;
            public String user_name;

            public String visit_count;
            public String deliver_count;
            public String out_count;
            public String rate;
            public String gdp;
            public String gross_profit_amount;
            public String arrears_money;
            public String cash_amount;
            public String cust_count;
            public String money;
            public String staff_count;
            public String staff_amount;
        }


    }
}
