/*
 * Print payload for a per-shop summary. print_data carries company, url, auth, bottom, head and
 * footer text, and cust_array groups customer rows. Inside cust_array, the list field holds ten
 * categories of rows, each row giving a customer id and name with total and pay amounts. heji
 * holds a single pair of total and pay amounts.
 */
package com.bradelor.summary.bean;

import java.util.List;

public class SummaryByShop {

    public int status;
    public PrintDataBean print_data;

    public static class PrintDataBean {
        public String company;
        public String url;
        public String auth;
        public String bottom;
        public CustArrayBean cust_array;
        public List<String> head;
        public List<String> footer;

        public static class CustArrayBean {
            /**
             * The field is named list but typed SaleBean: it is one object whose fields are the
             * category lists, not an array.
             */
            public SaleBean list;
            public HejiBean heji;

            public static class SaleBean {
                public List<ListBean> goods;
                public List<ListBean> paid;
                public List<ListBean> deposit;
                public List<ListBean> sale_goods;
                public List<ListBean> prize;
                public List<ListBean> sale_return;
                public List<ListBean> sale_deposit;
                public List<ListBean> sale_qian;
                public List<ListBean> sale;
                public List<ListBean> qing;
            }

            public static class ListBean {
                public int cust_id;
                public String cust_name;
                public String total_amount;
                public String pay_amount;
            }

            public static class HejiBean {
                public String total_amount;
                public String pay_amount;
            }
        }
    }
}
