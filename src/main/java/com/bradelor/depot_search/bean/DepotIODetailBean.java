/*
 * Holds one bill's detail: header info, goods groups each with their unit lines, and a summary
 * value. DepotInDetailPresent flattens it into list items: info as type 1, each group as type 2,
 * each sub line as type 3, and total_amount with goods_hj as a closing type 4.
 */
package com.bradelor.depot_search.bean;

import java.util.List;

public class DepotIODetailBean {

    public String goods_hj;
    public InfoBean info;
    public List<GoodsBean> goods;

    public static class InfoBean {

        public String bill_status;
        public String bill_code;
        public String bill_type;
        public String depot_name;
        public String add_name;
        public String add_time;
        public String check_name;
        public String check_time;
        /**
         * buildData reads this with no null check on info, so info has to be present in every
         * reply passed to it.
         */
        public String total_amount;
        public String order_codes;
        public String remark;
        public int bill_id;
    }

    public static class GoodsBean {

        public String goods_name;
        public String goods_spec;
        public List<SubBean> sub;

        public static class SubBean {

            public int id;
            public int goods_id;
            public String goods_name;
            public String goods_unit;
            public String goods_price;
            public String goods_num;
            public String goods_spec;
            public int unit_id;
            public String total_price;
            public String apply_goods_num;
            public String apply_read_num;
            public String read_num;
        }
    }
}
