/*
 * Holds a goods profile as public fields grouped into nested static classes: last purchase,
 * default unit, item info, two bill summaries, a dated list and a sale summary. There is no logic
 * or accessor, so callers read and write fields directly. Every value except the two floats in
 * DataListBean is a String, so callers must parse the text and handle null or empty values
 * themselves.
 */
package com.bradelor.goods.bean;

import java.util.List;

public class GoodsProfileBean {

    public LastPurchBean last_purch;
    public DefaultUnitBean default_unit;
    public String day_30;
    public InfoBean info;
    public String sale_quantity_day;
    public String max_price;
    public String min_price;
    public PurchResBean purch_res;
    public PurchRetBean purch_ret;
    public String sale_quantity;
    /**
     * Reference fields here and in the nested classes start null until set, including this list.
     */
    public List<DataListBean> data_list;
    public SaleSummBean sale_summ;

    /**
     * Each of the three values is kept as text, so parsing and formatting happen at the caller.
     */
    public static class LastPurchBean {
        public String quantity;
        public String date;
        public String money;
    }

    public static class DefaultUnitBean {
        public String unit_code;
        public String goods_cv;
        public String unit_type;
        public String unit_name;
        public String is_default;
        public String base_price;
        public String sell_price;
        public String id;
    }

    public static class InfoBean {
        public String brand_name;
        public String brand_id;
        public String goods_name;
        public String balance_count;
        public String goods_convert;
        public String expire_day;
        public String id;
        public String img;
        public String balance_amount;
        public String default_unit_id;
        public String base_price;
        public String specs;
        /**
         * A list of strings here, while DefaultUnitBean.unit_code is a single String.
         */
        public List<String> unit_code;
        public String origin_place;
    }

    /**
     * Has the same five fields as PurchRetBean but is a separate type, so one cannot be assigned
     * to the other.
     */
    public static class PurchResBean {
        public String bill_num;
        public String goods_money;
        public String goods_num;
        public String price_bill;
        public String price_unit;
    }

    public static class PurchRetBean {
        public String bill_num;
        public String goods_money;
        public String goods_num;
        public String price_bill;
        public String price_unit;
    }

    /**
     * goods_return and goods_money are floats that default to 0 when unset, unlike the String
     * fields elsewhere, which stay null.
     */
    public static class DataListBean {
        public float goods_return;
        public float goods_money;
        public String create_at;
    }

    public static class SaleSummBean {
        // 销售
        public String goods_money; // 销售额
        public String cust_count; // 销售人
        public String cust_amount; // 客单价／元
        public String goods_chengben; // 成本
        public String rate; // 利润率
        public String maoli; // 毛利率
        public String goods_return; // 退货额
        public String goods_deposit; // 押金
        public String zong_money; // 总收款
        public String sale_money;  // 销量
        public String order_count; // 销售单
        public String sale_zong;  // 进货总量
    }

}
