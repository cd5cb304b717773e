/*
 * Sales summary over a time range with order and settlement totals; goods_summary nests groups by
 * goods type, and each goods in a group holds a price_list of quantity, unit, money and price
 * strings.
 */
package com.bradelor.shop.bean;

import com.bradelor.summary.bean.HuizongBean;

import java.util.List;

public class SaleSumBean {
    public String start_time;
    public String end_time;

    public String keyword_goods;
    public String cust_name;
    public HuizongBean order_total;
    public HuizongBean settlement_total;

    public List<GoodsSummaryBean> goods_summary;

    /**
     * One goods-type group: a total kept as text, an int num and its goods.
     */
    public static class GoodsSummaryBean {
        public String goods_type;
        public String goods_type_txt;
        public String total;
        public int num;
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {
            public String goods_id;
            public String goods_name;
            public List<PriceListBean> price_list;

            public static class PriceListBean {
                public String quantity;
                public String unit_code;
                public String goods_money;
                public String goods_price;
            }
        }
    }
}
