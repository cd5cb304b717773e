/*
 * Summarises goods as a total count and amount, plus a goods list whose units give price, count
 * and subtotal, all as strings.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BOTotalBean {

    public String total_num;
    public String total;
    public List<ListBean> list;

    public static class ListBean {

        public String goods_id;
        public String goods_name;
        public String goods_specs;
        public List<UnitsBean> units;

        public static class UnitsBean {

            public String goods_unit_name;
            public String goods_price;
            public String goods_num;
            public String sum_money;
        }
    }
}
