/*
 * Models the detail of one loss order: header info, an apply total, and goods grouped by name and
 * spec. Each group holds per-unit sub-lines.
 */
package com.bradelor.cangku.bean;

import java.util.List;

public class BreakageDetailBean {

    public InfoBean info;
    public String apply_hj;
    public List<GoodsBean> goods;

    public static class InfoBean {

        public int loss_id;
        public String loss_code;
        /**
         * Here the status arrives as a String, while BreakageBean and BreakageListBean hold
         * loss_status as an int.
         */
        public String loss_status;
        /**
         * can_check and can_scrap are int flags.
         */
        public int can_check;
        public int can_scrap;
        public String depot_name;
        public String remark;
        public String add_time;
        public String add_name;
        public String check_time;
        public String check_name;
        public String total_amount; //总金额
    }

    public static class GoodsBean {

        public String goods_name;
        public String goods_spec;
        public List<SubBean> sub;

        /**
         * One unit line inside a goods group; quantities and prices stay strings exactly as
         * received.
         */
        public static class SubBean {

            public int id;
            public int unit_id;
            public int goods_id;
            public String goods_unit;
            public String goods_name;
            public String goods_spec;
            public String apply_goods_num;
            public String apply_read_num;
            public String read_num;
            public String goods_price;
            public String total_price;
            public String goods_num;
        }
    }
}
