/*
 * Holds the payment detail response: one info header for the supplier and bill, and a list of
 * earlier payment records.
 */
package com.bradelor.supp_pay.bean;

import java.util.List;

public class SuppPayDetailBean {

    public InfoBean info;
    public List<ListBean> list;

    public static class InfoBean {
        public String supp_name;
        public int supp_id;
        /**
         * The defaults are "" so the contact line is not "null" when the fields are absent.
         * SuppPayDetailAdapter still checks them for empty values.
         */
        public String supp_contact = "";
        public String supp_phone = "";
        public String bill_code;
        public String create_name;
        public String create_mobile;
        public String arrears;
        public String zero_amount;
        public String total_amount;
        /**
         * supp_id, arrears and arrears_id from this header go to the activity's fillInfo for the
         * later pay request.
         */
        public int arrears_id;
        public String add_time;
    }

    public static class ListBean {
        public String money;
        public String create_at;
        public String add_name;
    }
}
