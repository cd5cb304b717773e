/*
 * Holds pre-goods order data: totals, gift type and a list of goods. Each goods entry carries its
 * editable quantities per unit in goods_unit and its unit definitions with prices and conversion
 * values in unit. Goods entries count as equal by id alone.
 */
package com.bradelor.yuncunhuo.bean;

import java.util.List;

public class PreGoodsUpBean {

    public String total_amount;
    public String receive_amount;
    public int gift_type;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String id;
        public String goods_name;
        public String goods_specs;
        public String type;//0 普通商品  1活动商品
        public String total;
        public String note;
        public List<GoodsUnitBean> goods_unit;
        public List<UnitBean> unit;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GoodsListBean that = (GoodsListBean) o;
            return id.equals(that.id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        public static class GoodsUnitBean {

            public String unit_id;
            public String unit_name;
            public String goods_num;
            public String goods_price;
            public String goods_remark;

        }

        public static class UnitBean {

            public String id;
            public String unit_name;
            public String goods_cv;
            public String unit_type;
            public String sell_price;
            public String channel_price;
            public String before_price;
            public String market_price;
            public String min_sell_price;
            public String max_sell_price;
            public String is_default;
            public String unit_code;
            public String scheme_price;
            public String scheme_min_price;
            public String scheme_max_price;

        }
    }
}
