/*
 * Detail of one purchase order, covering its header, money fields, links to related orders, photos
 * and signature, stock-in orders, payment records, and goods with purchase and stock-in unit
 * lines. PayInfoAdapter shows the payment records.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BuyerOrderDetailBean {

    public String bill_code;
    public String create_at;
    public String depot;
    public String depot_id;
    public String update_at;
    public String update_name;
    public String operator_id;//订单创建人
    public String operator_name;//订单创建人名称
    public String remark;//订单备注
    public int can_scrap;
    public int supp_id;
    public String supp_name;
    public String arrears;//剩余应付
    public String payment_log_total;
    public String goods_list_total;
    /**
     * Linked orders are each identified by a code string and an int id.
     */
    public String pur_order_code;
    public int pur_order_id;

    public int auto_update_price;

    public String old_order_code;
    public int old_order_id;

    public String total_amount;
    public String discount_money;
    public String pay_money;

    public int is_depot;//0未生成入库单,1已生成入库单
    public String share_address;//长连接
    /**
     * Three fixed photo slots rather than a list.
     */
    public String photo_url1;
    public String photo_url2;
    public String photo_url3;

    public String share_address_h5;//h5连接
    public String sign_url;//签字图片
    public int can_check;//是否可审核
    /**
     * Int flag; its meaning is set by the code that reads it.
     */
    public int flag_edit_pwd;//前台控制密码
    public int arrive_status;

    /**
     * Groups the stock-in amounts separately from the order's own total_amount, discount_money and
     * pay_money.
     */
    public AmountBean depot_in_amount;//入库金额
    public List<OrderBean> depot_in_order;//入库单
    public List<PaymentLogBean> payment_log;
    public List<GoodsListBean> goods_list;

    public static class PaymentLogBean {
        public String amount;
        public String create_name;
        public String create_at;
        public String pay_account;
        public String account_id;
        public String create_id;//录入人id
    }

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_specs;
        public int goods_type;
        public String goods_production_date;
        public String goods_remark;
        public String goods_unit_change;
        public List<UnitsBean> units;//采购计量单位
        /**
         * Stock-in lines reuse UnitsBean, so they share the purchase lines' fields.
         */
        public List<UnitsBean> goods_depotin;//入库商品

        public static class UnitsBean {

            public String goods_num;
            public String goods_price;
            public String sum_money;
            public String unit_id;
            public String depot_id;
            public String goods_unit_id;
            public String goods_unit_name;
        }
    }

    /**
     * Money values are strings and must be parsed before any calculation.
     */
    public static class AmountBean {
        public String total_amount; //金额
        public String discount_money; //优惠
        public String pay_money; //采购订单的应收 ===包含退调后的
        public String pay_money_must; //===购订单的应收
        public String final_money; //已核销金额
        public String in_money_un; //剩余应付
        public String arrears; //剩余应收
    }

    /**
     * Id and depot_id are strings here, unlike the int ids elsewhere in this bean.
     */
    public static class OrderBean {
        public String id; //入库单id
        public String bill_code;
        public String total_amount;
        public String create_at;
        public String depot_id;
    }
}
