/*
 * Response holder for an order summary screen: status, three HuizongBean blocks, payment history,
 * goods, deposit and paid result lists, and three sale row lists. Every row type adds an isW
 * boolean, and sale rows also hold a list of Android Drawable objects beside their text fields.
 */
package com.bradelor.summary.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class SummaryOrderBean {

    public int status;
    public HuizongBean huizong1;
    public HuizongBean huizong11;
    public HuizongBean huizong2;
    public List<PayHistoryBean> receiv_list;
    public List<GoodsResBean> goods_res;
    public List<DepositResBean> deposit_res;
    public List<PaidResBean> paid_res;
    public List<SaleListBean> sale_list;
    /**
     * sale_list1 and sale_list2 use the same SaleListBean row type as sale_list.
     */
    public List<SaleListBean> sale_list1;
    public List<SaleListBean> sale_list2;

    public static class SaleListBean {
        public String id;
        public String cust_id;
        public String cust_name;
        public String bill_code;
        public String total_amount;
        public String pay_amount;
        public String create_at;
        public String bill_status;
        public String bill_status_txt;
        public String pay_status;
        public String pay_status_txt;
        public String otype;
        public List<String> sale_type;
        public List<String> sale_type_txt;
        /**
         * isW is a plain boolean that defaults to false; nothing in this class sets it.
         */
        public boolean isW;
        /**
         * drawableList starts null like every other list here, so readers must check it before
         * iterating.
         */
        public List<Drawable> drawableList;
    }

    public static class GoodsResBean {
        public String name;
        public String order_status;
        public String cust_name;
        public String receive_amount;
        public String total_amount;
        public String create_at;
        public boolean isW;
    }

    public static class DepositResBean {
        public String name;
        public String order_status;
        public String cust_name;
        public String receive_amount;
        public String total_amount;
        public String create_at;
        public boolean isW;
    }

    /**
     * Paid rows differ from goods and deposit rows: they have no order_status, and instead add no,
     * cash_phase_num and the step status fields.
     */
    public static class PaidResBean {
        public String name;
        public String cust_name;
        public String receive_amount;
        public String total_amount;
        public String create_at;
        public String no;
        public String cash_phase_num;
        public String step_status;
        public String step_status_text;
        public boolean isW;
    }
}
