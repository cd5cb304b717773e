/*
 * Response shape for the missed-shop report: a list of shop rows plus a summary whose count is the
 * total the paged list grows toward.
 */
package com.bradelor.jobbrief.bean;

import java.util.List;

public class JbLeakageBean {

    public List<ListBean> list;
    public SumBean sum;

    public static class ListBean {
        public String line_name;
        public String cust_name;
        public String address;
        public String datetime;

        /**
         * The shop id arrives as text and is converted to an int when a row opens the shop detail
         * screen.
         */
        public String id;
    }

    public static class SumBean {
        public String start_time;
        public String end_time;
        public String user_name;
        public String depart_name;
        public int count;
        public String mobile;//手机号
    }
}
