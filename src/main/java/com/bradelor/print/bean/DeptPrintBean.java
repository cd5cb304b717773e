/*
 * Print data listing bills, each with a code, id, add time, staff name and remaining amount,
 * alongside company, header, footer and link. Both classes are final.
 */
package com.bradelor.print.bean;

import java.util.List;

public final class DeptPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String url;
    public List<String> head;
    public List<ListBean> list;

    public static final class ListBean {
        public String add_time;
        public String staff_name;
        public String left_amount;
        public String bill_code;
        public String bill_id;
    }
}
