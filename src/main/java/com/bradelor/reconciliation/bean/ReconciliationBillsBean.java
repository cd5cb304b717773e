/*
 * Models a reconciliation bill response. res_arr holds one TotalMoney summary for each of five
 * bill categories (sale, qing, send, act, promote), and res_arr_app holds, for the same five
 * categories, lists of per-customer groups of bill rows. res_info carries the staff header that
 * ReconciliationBillsDetailFragment shows. Amounts are kept as strings, exactly as they arrive.
 */
package com.bradelor.reconciliation.bean;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationBillsBean {
     /*
     * order_new_arrears 退货新增欠款
     *
     * receiv_money 应收
     * paid_type 支付方式
     * real_money 实收
     * */
    public ResArr res_arr;


    /**
     * Money totals for one category, with the same amount names as the per-bill rows in
     * ResResut.ListBean.
     */
    public static class TotalMoney {
        public String order_new_arrears;
        public String order_amount;
        public String receiv_money;
        public String real_money;
        public String order_fee;
        public String order_refund;
    }

    /**
     * One TotalMoney per category; the category names match the lists in Res.
     */
    public static class ResArr {
        public TotalMoney sale_total;
        public TotalMoney qing_total;
        public TotalMoney send_total;
        public TotalMoney act_total;
        public TotalMoney promote_total;
    }

    /**
     * One customer group: the customer name plus that customer's bill rows.
     */
    public static class ResResut {
        public String cust_name;


        public List<ListBean> list;

        /**
         * A single bill row; ReconciliationBillsDetailFragment.jumptoInfo reads jump_type,
         * jump_id, order_id, order_code and cust_id from it to choose a detail screen.
         */
        public static class ListBean {

            public List<String> sale_type_txt;

            public String order_id;
            public String order_ori_id;
            public int order_type;
            public String order_code;

            public String dealer_id;
            public String paid_type;//支付方式
            public String order_new_arrears;
            public String order_amount;
            public String receiv_money;
            public String real_money;
            public String check_status;
            /**
             * 1 or 2 opens the order detail, 3 the pre-deposit detail and 4 the pre-goods detail.
             * 0 makes the fragment infer the type from order_code and rewrite this field in place.
             * Any other value opens nothing.
             */
            public int jump_type;//跳转类型
            /**
             * Overwritten with order_id when jump_type is 0; for types 3 and 4 it is parsed to an
             * int before it is passed on.
             */
            public String jump_id;//跳转单据id
            public String order_refund;//退货单才有,退钱金额
            public String order_fee;//配送费用
            public String order_type_text;
            public String order_left_amount;//预存款单 预存余额
            public String cust_id;
            public String cust_name;
            public String duizhang_id;//对账单编号

            public String id;
            public String create_at;
            public String update_at;
            public String delete_at;
            public int from;
            public String type;
        }
    }

    public static class ResInfoBean {
        public String user_id;
        public String name;
        public String roles;
        public String times;
    }



    public Res res_arr_app;

    /**
     * Per-category lists of customer groups, matching the five totals in ResArr.
     */
    public static class Res {


        public ArrayList<ResResut> sale;
        public ArrayList<ResResut> qing;
        public ArrayList<ResResut> send;
        public ArrayList<ResResut> act;
        public ArrayList<ResResut> promote;


    }


    /**
     * ReconciliationBillsDetailFragment.fillInfo reads name, roles and times from here without a
     * null check, so a response without this object fails there.
     */
    public ResInfoBean res_info;
}
