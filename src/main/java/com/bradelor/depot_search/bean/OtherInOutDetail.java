/*
 * Holds the detail of an other in/out bill: header info, the goods_hj and money_hj values, and
 * goods grouped by goods_type. Each group carries its lines in list and also has a goodsList typed
 * as the shared Goods model.
 */
package com.bradelor.depot_search.bean;

import com.bradelor.goods.bean.Goods;

import java.util.List;

public class OtherInOutDetail {

    public InfoBean info;
    public String goods_hj;
    public String money_hj;
    public List<GoodsType> goods;

    public static class GoodsType {

        public int goods_type;
        public String goods_type_text;
        public List<GoodsBean> list;
        /**
         * Typed as the shared Goods model, unlike list, which uses this file's own GoodsBean.
         */
        public List<Goods> goodsList;
    }

    public static class InfoBean {

        public String bill_code;
        public String bill_id;
        public String add_name;
        public String check_name;
        public String order_codes;
        public String operator_name;
        public String bill_status;
        public String bill_type;
        public String depot_name;
        public String depot_id;
        public String add_time;
        public String check_time;
        public String remark;
        public String total_amount;
        /**
         * Kept as an int, while most other info fields here are strings.
         */
        public int can_check;
        public int auto_update_price;//是否允许修改单价
    }

    public static class GoodsBean {
        public String goods_name;
        public String goods_spec;
        public List<SubBean> sub;

        public static class SubBean {

            /**
             * Here id and unit_id are strings, whereas DepotIODetailBean's SubBean holds them as
             * ints.
             */
            public String id;
            public String goods_date;
            public int goods_id;
            public String goods_name;
            public String goods_unit;
            public String goods_price;
            public String goods_num;
            public String goods_spec;
            public String unit_id;
            public String total_price;
            public String apply_goods_num;
            public String apply_read_num;
            public String read_num;
        }
    }
}
