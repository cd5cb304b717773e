/*
 * Serializable holder for one month's summary: a total block with zong, zong_last, rate and an int
 * status, and per-staff rows that pair order, sale and zong with their _last values. The nested
 * classes are Serializable too, so the whole tree can be serialized.
 */
package com.bradelor.summary.bean;

import java.io.Serializable;
import java.util.List;

public class MonthSummaryBean implements Serializable {
    public TotalBean total;
    public List<ListBean> list;

    public static class TotalBean implements Serializable {
        public String zong;
        public String zong_last;
        public String rate;
        public int status;
    }

    public static class ListBean implements Serializable {

        public String staff_name;
        public int month;
        public String order;
        public String order_last;
        public String sale;
        public String sale_last;
        public String zong;
        public String zong_last;
        public String rate;
        public int status;
    }
}
