/*
 * Commission totals: one row per user in rows, and the grand totals in total.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class CommissionTotalBean {
    /**
     * rows : [{"no_total":"-2400.00","total":"-850.00","user_name":"司机","user_id":"2","give_total":"1550.00"}]
     * total : {"no_total":"-2400.00","total":"-850.00","give_total":"1550.00"}
     */

    public List<RowsBean> rows;
    public TotalBean total;

    /**
     * In the sample, total -850.00 equals no_total -2400.00 plus give_total 1550.00; every figure
     * is signed text.
     */
    public static class RowsBean {
        /**
         * no_total : -2400.00
         * total : -850.00
         * user_name : 司机
         * user_id : 2
         * give_total : 1550.00
         */

        public String no_total;
        public String total;
        public String user_name;
        public String user_id;
        public String give_total;
    }

    /**
     * Same three figures as a row, without the user fields.
     */
    public static class TotalBean {
        /**
         * no_total : -2400.00
         * total : -850.00
         * give_total : 1550.00
         */

        public String no_total;
        public String total;
        public String give_total;
    }
}
