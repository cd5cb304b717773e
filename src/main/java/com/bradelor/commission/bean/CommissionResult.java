/*
 * Serializable response model shared by the commission list and detail screens: rows holds one
 * RowsBean per line, and sum reuses the same RowsBean shape for the totals line. Amounts are kept
 * as strings and shown as received.
 */
package com.bradelor.commission.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionResult implements Serializable {
    public String extract_id;
    public String extract_title;
    public String count;
    public RowsBean sum;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        public String id;
        public String goods_name;
        public String sale_money;
        public String back_money;
        public String total_money;
        public String goods_id;
        public String allot_money;
        public String user_name;
    }
}
