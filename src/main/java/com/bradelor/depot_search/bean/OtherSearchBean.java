/*
 * Holds filter choices for the other in/out search, starting from -1 or 0 ids, empty time texts
 * and "全部" names.
 */
package com.bradelor.depot_search.bean;

public class OtherSearchBean {

    public int stockId = -1;
    public int inout_type = 0;
    public String keyWord = "";
    public String stockName = "全部";
    public String inStockName = "全部";
    public String start_time = "";
    public String end_time = "";

    public long start;
    public long end;

    public int userId = 0;//操作人
    public String userName = "全部";

}
