/*
 * Holds stock figures and per-unit prices for one goods item. Its getters return a usable value
 * instead of an empty one. The two cost getters in UnitBean also write "0" back into their field
 * before formatting through BigDecimalUtil.
 */
package com.bradelor.goods.bean;

import android.text.TextUtils;

import com.bradelor.commen.utils.BigDecimalUtil;

import java.util.List;

public class GoodsStock {
    public String depot_stock_num;
    public String depot_stock_num_text;
    public String actual;
    public String actual_text;
    public int is_limit_order;  // 0代表有库存 1代表无库存，不可下单
    public int is_minus; // 2是可用负库存,1是不可用负库存
    public String suggest_unit_name;
    public String suggest_price;
    public String available_text;
    public String production_date;
    public List<UnitBean> unit;

    /**
     * Returns "" for a null or empty value, so callers can use the result without a null check.
     */
    public String getProduction_date() {
        if (TextUtils.isEmpty(production_date)) return "";
        return production_date;
    }

    public String goods_id;


    /**
     * This nested UnitBean is a different type from the top-level UnitBean class in the same
     * package.
     */
    public static class UnitBean {
        public String unit_name;
        public String cost_price;
        public int unit_type;
        public String base_price;
        public String unit_id;
        public String market_price;
        public String last_price;
        public String cost_last_price;
        public String scheme_price;
        public String scheme_max_price;
        public String scheme_min_price;
        public String scheme_return_price;
        public String sell_max_price;
        public String sell_min_price;
        public String sell_price;
        public String return_price;
        public String allot_price;
        public String channel_price;
        public List<DepositPrice> deposit_price;

        /**
         * Writes "0" into cost_last_price when it is null or empty, so later direct reads of the
         * field also see "0".
         */
        public String getCostLastPrice() {
            if (TextUtils.isEmpty(cost_last_price))
                cost_last_price = "0";
            return BigDecimalUtil.toFormatString(cost_last_price);
        }

        /**
         * Same pattern as getCostLastPrice: an empty cost_price is stored as "0" first, then
         * formatted.
         */
        public String getCost_price() {
            if (TextUtils.isEmpty(cost_price))
                cost_price = "0";
            return BigDecimalUtil.toFormatString(cost_price);
        }
    }

    /**
     * One price per activity_id; UnitBean.deposit_price holds a list of these.
     */
    public static class DepositPrice {
        public String activity_id;
        public String goods_price;

    }
}
