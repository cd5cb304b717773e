package com.bradelor.promotion.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

public class ProDetailNoBean {

    public int status;
    public DataBean data;

    public static class DataBean {

        public int accum_id;
        public int accum_type;
        public int accum_type_1;
        public String start_time;
        public String end_time;
        /**
         * Amounts and counts are held as text and not parsed here; arithmetic must convert them
         * and handle null or empty values.
         */
        public String cur_buy;
        public String tiaojian;
        public String gift_money;
        public String flag_edit_excess;
        public String flag_edit_prize;
        public String accum_name;
        public String remark;
        /**
         * PromotionDetailGoodsAdapter lists these rows but reads only goods_name.
         */
        public List<AccumGoodsBean> accum_goods;
        public List<PrizeGoodsBean> prize_goods;
        public List<BrandBean> brand;

        public static class AccumGoodsBean {

            public int goods_id;
            public String goods_name;
            public String goods_spec;
            public String goods_cv;
            public String goods_unit;
            public String goods_price;
            public String goods_money;
            public int unit_id;
            /**
             * This class has no null checks or defaults; unset reference fields stay null.
             */
            public String goods_num;

        }

        public static class PrizeGoodsBean {

            public int goods_id;
            public String goods_child_id;
            public String goods_name;
            public String goods_spec;
            public String goods_cv;
            public String goods_unit;
            public String goods_price;
            public String goods_num;
            public String stock_num;
            public int unit_id;
            public String goods_child_attr;
            public String goods_money;
            public String stock_num_text;
            public String remark;
            public int is_change;
            public List<UnitListBean> unit_list;
            public ArrayList<MoreTasteBean> child;


            public static class UnitListBean {

                /**
                 * The unit id is a String here but an int on the goods beans, so convert before
                 * comparing.
                 */
                public String unit_id;
                public String unit_name;
                public int unit_type;
                public String goods_price;
                public String goods_num;
                public String goods_num_old;

            }
        }

        public static class BrandBean {

            public String brand_id;
            public String brand_name;

        }
    }
}
