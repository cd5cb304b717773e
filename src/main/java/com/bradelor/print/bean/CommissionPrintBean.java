/*
 * Serializable print data listing sale, back and total money for each goods item, alongside
 * company, title, header and footer text. GoodsBean is Serializable too, since the goods list
 * holds its instances.
 */
package com.bradelor.print.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionPrintBean implements Serializable {

    public String company;
    public String auth;
    public String title;
    public String bottom;
    public String url;
    public List<String> head;
    public List<GoodsBean> goods;

    public static class GoodsBean implements Serializable {
        public String goods_id;
        public String sale_money;
        public String goods_name;
        public String back_money;
        public String total_money;
    }
}
