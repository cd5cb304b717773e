package com.bradelor.visitroute.bean;

/**
 * One customer's place on a line, sent as JSON when the line's order is saved.
 */
public class SortBean {
    public int cust_id;
    public int sort;

    public SortBean(int cust_id, int sort) {
        this.cust_id = cust_id;
        this.sort = sort;
    }
}
