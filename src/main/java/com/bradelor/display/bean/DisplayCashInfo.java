package com.bradelor.display.bean;

/**
 * Figures for one phase at settlement. Amounts are Strings. is_end is an int, but is_replace_goods
 * is a String even though the sample gives 1 for both.
 */
public class DisplayCashInfo {

    /**
     * id : 1
     * d_cust_id : 1
     * d_phase_id : 1
     * title : 第1期
     * total : 4000
     * expect : 3000
     * expected : 300
     * status : 1
     * time_text : 2019-06-22
     * remark : ----2.5箱+50条好=1130*3
     * is_end : 1
     * is_end_text : 期已结束
     * sort : 1
     * is_replace_goods : 1
     */

    public int d_cust_id;
    public int d_phase_id;
    public String title;
    public String total;
    public String expect;
    public String expected;
    public String time_text;
    public String remark;
    public String replace_amount;
    public int is_end;
    public String is_end_text;
    public String is_replace_goods;
    public int sort;
}
