/*
 * Holds one page of order rows with a total count. The list field rows is read and written only
 * through getRow and setRow.
 */
package com.bradelor.completethedelivery.bean;

import java.util.List;

public class OrderPreIndexBeen {

    /**
     * The total is a string, so callers must parse it before any numeric use.
     */
    private String total;
    private List<RowBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowBean> getRow() {
        return rows;
    }

    public void setRow(List<RowBean> row) {
        this.rows = row;
    }

    /**
     * One order row: type, creation time, depot, customer, staff, coordinates, distances, delivery
     * requirement, bill code and source. isChosed is a local flag that the constructor never sets.
     */
    public static class RowBean {
        public String id;
        public int order_type;
        public String order_type_name;
        public String create_at;
        public String create_at_turn;
        public String depot_id;
        public String depot_name;
        public String cust_name;
        public String customer_boss;
        public String staff_name;
        /**
         * Coordinates are kept as strings, just as in OrderGuideBean.
         */
        public String latitude, longitude;
        public String distance;//距离
        public String distance1;//距离
        public boolean isChosed;
        public int delivery_ask;
        public String delivery_ask_text;
        public String car_stock_text;
        public String bill_code;
        public String from_type;
        public String from_name;
    }
}
