/*
 * Wraps a status code and print data whose detail section is a DetailArrayBean.
 */
package com.bradelor.print.bean;

public class SummaryByOrder {
    public int status;
    public PrintHeader<DetailArrayBean> print_data;
}
