/*
 * Holds the parsed detail of one accumulation activity that PromotionLeftPresent loads and edits:
 * period, name, id, remark, edit and abnormal flags, and a nested dabiao_data block with phase
 * totals and a list of prize goods, each carrying its unit options. accumDetail records each
 * prize's goods_id and copies every unit's goods_num into goods_num_old. accumAddOrder compares
 * phase_info.gift_money with the order total, and buildGood turns non-zero units into SubGoods
 * JSON. Each class declared here implements Serializable.
 */
package com.bradelor.promotion.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AtDetailInfo implements Serializable {

    public String start_time;
    public String end_time;
    public String accum_id;
    public String accum_name;
    public String remark;
    public DabiaoDataBean dabiao_data;
    public String flag_edit_prize;
    public String flag_edit_excess;
    public String flag_abnormal;

    public static class DabiaoDataBean implements Serializable {

        public PhaseInfoBean phase_info;

        public int phase;
        public int has_order;
        public List<PrizeGoodsBean> prize_goods;

        public static class PhaseInfoBean implements Serializable {
            public int by_type;
            public String cur_buy;
            public String main_num;
            public String main_name;
            public String gift_goods_amount;
            /**
             * accumAddOrder compares this with the submitted totalMoney through
             * BigDecimalUtil.compare; a result of 0 is one condition for lowering add_type from 1
             * to 0.
             */
            public String gift_money;
            public String goods_amount_money;
            public int acc_type;
        }

        public static class PrizeGoodsBean implements Serializable {
            public int goods_id;
            public String goods_name;
            public String goods_spec;
            public String goods_price;
            public String goods_unit;
            public String goods_num;
            public String goods_money;
            public String goods_convert;
            public String goods_cv;
            public int unit_id;
            /**
             * accumAddOrder's id scan stops when it reaches a prize with value 1, so prizes listed
             * after it are never matched against that id.
             */
            public int is_change;// 是否可以更改赠品数量
            public List<UnitListBean> unit_list;

            public String goods_child_id;
            public String goods_child_attr;
            public ArrayList<MoreTasteBean> child;

            public String remark; // 赠品备注

            /**
             * getGoodsStock writes depot_stock_num here, and depot_stock_num_text into
             * stock_num_text, for each prize whose goods_id matches the stock row.
             */
            public String stock_num;// 库存数量
            public String stock_num_text;// 显示的

            public static class UnitListBean implements Serializable {

                public int unit_type;
                public String unit_name;
                public String goods_price;
                public String goods_num;
                /**
                 * accumDetail copies goods_num into this on load, so it keeps the loaded count
                 * after goods_num is edited.
                 */
                public String goods_num_old;
                public String unit_id;
            }
        }
    }
}
