/*
 * Holds one page of stock warning rows plus the total as text; OverStockWarningPresent parses
 * total with Integer.parseInt and passes data to its view.
 */
package com.bradelor.warning.bean;

import java.util.List;

public class StockWarningBean {

    public String total;
    public List<DataBean> data;

    public static class DataBean {
        public String depot_id;
        public String min_goods_value_text;
        public String depot_name;
        public String goods_id;
        public String goods_name;
        public String balance_count_text;
        public String balance_count;
        public String min_goods_value;
        public String specs;
        public String warning_type;
    }
}
