/*
 * Holds the parsed activity detail that PromotionDetailPresent.accumDetail hands to its view. It
 * carries period, remark, name and id, plus a list of phases, each with main goods, phase totals
 * and the gifts given. Unlike AtDetailInfo, phase, acc_type and the goods and unit ids are kept as
 * strings here.
 */
package com.bradelor.promotion.bean;

import java.io.Serializable;
import java.util.List;

public class DetailInfo implements Serializable {

    public String start_time;
    public String end_time;
    public String remark;
    public String accum_name;
    public String accum_id;
    public List<PhaseDataBean> phase_data;

    public static class PhaseDataBean implements Serializable {

        public GoodsListBean goods_list;
        public PhaseInfoBean phase_info;
        public List<GiveListBean> give_list;

        public static class GoodsListBean implements Serializable {
            public String main_num;
            public String main_name;
        }

        public static class PhaseInfoBean implements Serializable {
            public String acc_type;
            public String gift_goods_amount;
            public String gift_money;
            public String goods_amount_money;
            public String phase;
        }

        public static class GiveListBean implements Serializable{
            public String goods_id;
            public String goods_name;
            public String goods_specs;
            public String goods_price;
            public String goods_num;
            public String unit_id;
        }
    }
}
