/*
 * Groups one totals record with a list of per-order rows. Every amount and count in both is a
 * String, so callers must parse before doing arithmetic. Only order_id and check_status in each
 * row are ints.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

public class CustomerPkBean {

    public TotalBean total;
    public List<ListBean> list;

    public static class TotalBean {
        public String receive_amount;
        public String check_count;
        public String gift_amount;
        public String should_amount;
        public String total_amount;
        public String already_amount;
        public String left_amount;
    }

    public static class ListBean {
        public String cust_name;
        public String total_amount;
        public String receive_amount;
        public int order_id;
        public String bill_code;
        public String staff_name;
        public String note;
        public String create_at;
        public int check_status;
        public String name;
    }
}
