/*
 * Holds a customer's order listing as parsed data: a count of unchecked items, one summary of
 * totals and one entry per order, with all money amounts kept as strings.
 */
package com.bradelor.yuncunhuo.bean;

import java.util.List;

public class CustomerPGBean {


    public String nocheck_num;

    public TotalBean total;

    public List<ListBean> list;

    public static class TotalBean {
        public String receive_amount;

        public String already_amount;

        public String left_amount;

        public String gift_amount;
        public String should_amount;
        public String total_amount;
    }

    public static class ListBean {

        public String receive_amount;

        public int order_id;

        public String crate_at;

        public String remark;

        public String info_name;

        public String total_amount;

        public String check_text;

        public String bill_code;

        public String staff_name;

        public String cust_name;

    }


}
