/*
 * Holds arrears print data: company, header lines, footer and link, plus one row per bill with its
 * amount, who added it and when.
 */
package com.bradelor.print.bean;

import java.util.List;

public class ArrearsPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String url;
    public List<String> head;
    public List<ListBean> list;

    public static class ListBean {
        public String bill_amount;
        public String add_name;
        public String add_time;
    }
}
