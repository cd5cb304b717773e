/*
 * Describes one pre-goods activity with its groups of goods; each goods entry carries its units
 * and the quantity taken per unit. The two getters prefer values entered on the device and fall
 * back to the received prices and totals when those are null or empty.
 */
package com.bradelor.yuncunhuo.bean;

import android.text.TextUtils;

import java.util.List;

public class PreGoodsActionDetailBean {

    public int id;
    public String name,join_start_at, join_end_at, desc,gift_goods_text;
    public int price_status, gift_type;
    public List<DetailBean> detail;

    public static class DetailBean {

        public String detail_name;
        public int detail_id;
        public List<DetailGoodsBean> detail_goods;

        @Override
        public String toString() {
            // Returns detail_name so views that render by toString list each group by name.
            return detail_name;
        }

        public static class DetailGoodsBean {

            public int goods_id;
            public String goods_name, goods_specs, unit_name, goods_convert, total_amount;
            public String input_price,total_sum,goods_price,goods_num;
            public int unit_id, type;
            public List<UnitBean> unit;
            public String remark="";//备注

            public static class UnitBean {

                public String id,goods_id;
                public String unit_name, goods_cv;
                public int unit_type;
                /**
                 * Starts at "0" so a unit with no quantity entered still carries a number.
                 */
                public String unit_num ="0";//拿货数量
            }

            public String getInputPrice(){
                // Returns goods_price when input_price is null or empty; for example, with
                // input_price "" and goods_price "9.50" it gives "9.50".
                return TextUtils.isEmpty(input_price)?goods_price:input_price;
            }
            public String getTotalSum(){
                // Same fallback as getInputPrice, from total_sum to total_amount.
                return TextUtils.isEmpty(total_sum)?total_amount:total_sum;
            }
        }
    }//活动商品
}
