/*
 * Print data for a stock check. Each goods row carries stock, checked and difference counts as
 * strings, with name, spec and unit code. Nothing here computes diff_num; it is kept as supplied.
 */
package com.bradelor.print.bean;

import java.util.List;

public class DepotCheckPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        public String diff_num;
        public String goods_name;
        public String goods_spec;
        public String stock_num;
        public String check_num;
        public String unit_code;
    }
}
