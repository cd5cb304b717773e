/*
 * Print payload for a money summary: a status code, and print_data holding company, url, auth and
 * bottom text plus lists of head and footer lines.
 */
package com.bradelor.summary.bean;

import java.util.List;

public class SummaryByMoney {

    public int status;
    public PrintDataBean print_data;

    public static class PrintDataBean {
        public String company;
        public String url;
        public String auth;
        public String bottom;
        public List<String> head;
        public List<String> footer;
    }
}
