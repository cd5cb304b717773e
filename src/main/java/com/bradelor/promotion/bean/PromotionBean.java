/*
 * Holds one page of activity rows from accumInfoList; total is a string that one presenter parses
 * as an int.
 */
package com.bradelor.promotion.bean;

import java.util.List;

public class PromotionBean {

    public String total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int accum_id;
        public String accum_name;
        public int is_dabiao;
        public String end_time;
    }
}
