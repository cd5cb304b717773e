/*
 * Print data whose goods are grouped by type. goods_list holds GoodsType groups, each with a type
 * label and its GoodsBean items, and each item lists SubBean rows with price, quantity and total.
 */
package com.bradelor.print.bean;

import java.util.List;

public class DepotInOutBean {

    public String company;
    public String auth;
    public String total;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsType> goods_list;

    /**
     * GoodsBean is a sibling class, not nested in this group, so the group simply lists GoodsBean
     * entries under one type label.
     */
    public static class GoodsType{
        public String goods_type_text;
        public List<GoodsBean> list;

    }
    public static class GoodsBean {
        public String goods_name;
        public String goods_spec;
        public List<SubBean> sub;
        public String goods_code;

        public static class SubBean {
            public String goods_price;
            public String apply_read_num;
            public String total_price;
        }
    }
}
