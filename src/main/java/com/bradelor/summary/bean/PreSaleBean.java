/*
 * Generic page of pre-sale results: a total string, an info block with the date range and staff,
 * an all block of money totals and order count, and rows whose type T the caller chooses.
 */
package com.bradelor.summary.bean;

import java.util.List;

public class PreSaleBean<T> {

    public String total;
    public InfoBean info;
    public AllBean all;
    public List<T> rows;

    public static class InfoBean {
        public String start_time;
        public String end_time;
        public String staff;
    }

    public static class AllBean {
        public String total_amount;
        public String pay_amount;
        public String gross_profit_amount;
        public String order_num;
    }
}
