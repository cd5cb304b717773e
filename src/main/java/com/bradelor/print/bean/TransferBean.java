/*
 * Holds the data for the printouts that PrintThread sends to PrintTransferOrder: totals, header
 * and footer text lines, and goods that each carry a list of unit rows with code, quantity, price
 * and total. Every amount is a string, so any arithmetic must parse it first.
 */
package com.bradelor.print.bean;

import java.util.List;

public class TransferBean {
    public String total;
    public String total_num;
    public String company;
    public String url;
    public String bottom;
    public String auth;
    public String sign_url;
    public List<String> head;
    public List<String> footer;
    public List<GoodsBean> goods;
    public static class GoodsBean {
        public String goods_name;
        public String goods_spec;
        /**
         * Each unit row is one priced line under the shared goods name and spec.
         */
        public List<UnitsBean> units;

        public static class UnitsBean {
            public String goods_code;
            public String goods_num;
            public String goods_price;
            public String goods_child_attr;
            public String goods_unit;
            public String total_price;
        }
    }
}
