/*
 * Holds print data with a total, header lines and goods. Each goods entry has a name and spec and
 * a list of units, each with quantity, price, line total and code.
 */
package com.bradelor.print.bean;

import java.util.List;

public class BillLossPrintBean {

    public String company;
    public String auth;
    public String total;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        public String goods_name;
        public String goods_spec;
        public List<UnitsBean> units;

        /**
         * A single goods item can carry several of these rows, one per unit.
         */
        public static class UnitsBean {
            public String goods_num;
            public String goods_price;
            public String goods_unit;
            public String total_price;
            public String goods_code;
        }
    }
}
