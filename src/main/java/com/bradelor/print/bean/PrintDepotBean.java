/*
 * Print data with overall count and amount totals, and goods grouped by PrintDepotGoods entries.
 */
package com.bradelor.print.bean;

import java.util.List;

public class PrintDepotBean {

    public String company;
    public String auth;
    public String total_count;
    public String total_amount;
    public String bottom;
    public String url;
    public List<String> head;
    public List<PrintDepotGoods> goods_list;
}
