/*
 * Holds search inputs: a stock id, start and end dates as text, and a keyword.
 */
package com.bradelor.carstorage.bean;

public class SearchDataBean {

    /**
     * stockId : 1
     * start : 2019-04-02
     * end : 2019-04-09
     * keyword : aa
     */

    public String stockId;
    public String start;
    public String end;
    public String keyword;
}
