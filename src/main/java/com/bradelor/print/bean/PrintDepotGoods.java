/*
 * One depot group: out id, depot name and summed amount, with its goods rows.
 */
package com.bradelor.print.bean;

import java.util.List;

public class PrintDepotGoods {

    public String out_id;
    public String sum_amount;
    public String depot_name;
    public List<GoodsBean> goods;

    public static class GoodsBean {

        public String goods_name;
        public String goods_spec;
        public String goods_id;
        public int goods_type;
        public String id;
        public String goods_amount;
        /**
         * Each row also carries its own depot name, so the group and its rows can both hold one.
         */
        public String depot_name;
        public String goods_count;
    }
}
