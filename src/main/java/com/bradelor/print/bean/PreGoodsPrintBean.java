/*
 * Print data listing goods with name, spec, total quantity and remaining quantity, plus company,
 * header and footer text.
 */
package com.bradelor.print.bean;

import java.util.List;

public class PreGoodsPrintBean {

    public String company;
    public String auth;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        public String goods_num;
        public String goods_left_num;
        public String goods_name;
        public String goods_spec;
    }
}
