/*
 * Sections of an order summary. goods and deposit share DepositBean rows, accum and paid share
 * CashBean, cash uses Prize, and sale uses SaleBean. The top-level ListBean is reused two ways:
 * CashBean lists it directly, while SaleBean.ListBean groups it under a goods type.
 */
package com.bradelor.print.bean;

import java.util.List;

public class DetailArrayBean {
    public List<DepositBean> goods;
    public List<Prize> cash;
    public List<CashBean> accum;
    public List<DepositBean> deposit;
    public List<SaleBean> sale;
    public List<CashBean> paid;

    /**
     * A customer's cash entry with its total and the prize goods it includes.
     */
    public static class Prize {
        public String cust_name;
        public String total_amount;
        public List<PrizeBean> goods_list;
    }

    public static class DepositBean {
        public String total_amount;
        public String receive_amount;
        public String cust_name;
        public String act_name;
    }


    public static class CashBean {
        public String total_amount;
        public String cust_name;
        public List<ListBean> goods_list;
    }

    public static class ListBean {
        public String goods_name;
        public int goods_id;
        /**
         * SummaryOrderGoods is used without an import, so it resolves from this package.
         */
        public List<SummaryOrderGoods> sub;

        public int goods_type;
    }

    public static class SaleBean {

        public String cust_name;
        public String total_amount;
        public String pay_amount;
        public String remark;
        public String create_at;
        public String bill_code;
        /**
         * Each entry is the nested SaleBean.ListBean, which groups goods by type with a subtotal.
         */
        public List<ListBean> list;

        public static class ListBean {
            public int goods_type;
            public String goods_type_text;
            public String type_total;
            /**
             * The qualified name selects the outer ListBean; an unqualified ListBean here would
             * refer to this nested class.
             */
            public List<DetailArrayBean.ListBean> goods_list;
        }
    }

    public static class PrizeBean {
        public String info;
        public int id;
        public int order_id;
        public String unit_name;
        public String quantity;
        public int unit_id;
        public String unit_code;
        public String goods_price;
        public String goods_name;
        public String goods_money;
        public int goods_id;
        public int goods_type;
        /**
         * Each prize entry can hold further PrizeBean entries, so the structure nests as deep as
         * the data goes.
         */
        public List<PrizeBean> prize_list;

    }
}
