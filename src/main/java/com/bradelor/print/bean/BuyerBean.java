/*
 * Holds print data with company, header lines, total and goods. Each goods entry carries a numeric
 * type and its text form, a production date, specs, and per-unit quantities, prices, sums and
 * codes.
 */
package com.bradelor.print.bean;

import java.util.List;

public class BuyerBean {

    public String company;
    public String auth;
    public String total;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        public String goods_name;
        public String goods_specs;
        /**
         * The numeric type and goods_type_text are separate fields, and nothing here keeps them
         * consistent.
         */
        public int goods_type;
        public List<UnitsBean> units;
        public String goods_type_text;
        public String goods_production_date;

        public static class UnitsBean {
            public String goods_unit_name;
            public String goods_num;
            public String sum_money;
            public String goods_price;
            public String goods_code;
        }
    }
}
