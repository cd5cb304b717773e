/*
 * Holds the data for the supplier-arrears printout: header lines, company and footer text, and a
 * list of dated money entries.
 */
package com.bradelor.print.bean;

import java.util.List;

public class SuppArrearsPrintBean {
    public String bottom;
    public String auth;
    public String company;
    public String url;
    public List<String> head;
    public List<ListBean> list;

    public static class ListBean {
        public String create_at;
        public String money;
        public String add_name;
    }
}
