/*
 * Holds a return document's detail: header fields, amounts kept as strings, payment records, and
 * goods that each carry their own unit lines. POReturnDetailAdapter reads the header fields and
 * the goods, unit and payment beans from here.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BOReturnDetailBean {

    public String bill_code;
    public String create_at;
    public String depot;
    public String depot_id;
    public int status;
    public String operator_id;
    public String operator_name;
    public String remark;
    public int can_scrap;
    public String supp_name;
    public int supp_id;
    public String arrears;
    public String payment_log_total;
    public String goods_list_total;
    public List<PaymentLogBean> payment_log;
    /**
     * Each goods entry owns its unit lines in units, so a goods row is followed by its unit rows.
     */
    public List<GoodsListBean> goods_list;
    public int can_check;

    public static class PaymentLogBean {

        public String amount;
        public String create_name;
        public String create_at;
        public String bill_type;
        public String pay_account;
    }

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_specs;
        /**
         * The adapter treats 2 as a gift and shows an image before the name; other values show
         * plain text.
         */
        public int goods_type;
        public List<UnitsBean> units;

        public static class UnitsBean {

            public int goods_unit_id;
            public String goods_unit_name;
            /**
             * Counts and money are strings and are displayed exactly as received.
             */
            public String goods_num;
            public String goods_price;
            public String sum_money;
        }
    }
}
