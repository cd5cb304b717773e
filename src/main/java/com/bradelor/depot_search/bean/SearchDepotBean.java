/*
 * Holds depot search filters: out and in depot ids, type, keyword, times and the selected
 * positions.
 */
package com.bradelor.depot_search.bean;

import java.util.Calendar;

public class SearchDepotBean {
    public int out_id = -1;
    public int in_id = -1;
    public int inout_type = -1;
    public String keyWord = "";

    public String outStockName = "全部";
    public String inStockName = "全部";
    public String start_time = "";
    /**
     * Takes the current time when the bean is created, as does end below, while the text times
     * stay empty.
     */
    public long start = Calendar.getInstance().getTime().getTime();
    public String end_time = "";
    public long end = Calendar.getInstance().getTime().getTime();

    public int pos_out = 0;
    public int pos_in = 0;
    public int pos_type = 0;
}
