/*
 * Maps the full detail of one sale order into nested static classes: an order header, a customer,
 * amount and collection summaries, payments, pay types, and detail lines of type
 * OrderDetailInfoBean. Top-level fields point to these classes and lists. Statuses and flags are
 * ints, while most money values remain strings, so totals must be parsed before any arithmetic.
 * ArrOrderAmountBean is the only nested class with constructors, so callers can build summary rows
 * locally as well as receive them.
 */
package com.bradelor.sale.bean;

import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;

import java.util.List;

public class SaleOrderInfo {
    public OrderInfoBean order_info;
    public CustomerInfoBean customer_info;
    public String fun_ids;
    /**
     * arr_order_amount and arr_order_collect share ArrOrderAmountBean, so both lists hold
     * title-amount rows of the same shape.
     */
    public List<ArrOrderAmountBean> arr_order_amount;
    public List<ArrOrderAmountBean> arr_order_collect;
    public List<PayBean> arr_order_pay;
    public List<ArrPayTypeBean> arr_pay_type;
    /**
     * A plain int, so an unassigned value reads 0, which the comment treats as no overdue period.
     */
    public int flag_warn_order; /*1账期有逾期 0账期无逾期*/
    public List<OrderDetailInfoBean> order_detail_info;

    /**
     * Order header: ids, codes, times and money are strings, while statuses and type codes are
     * ints that start at 0 if never assigned.
     */
    public static class OrderInfoBean {

        public String order_id;
        public String bill_code;
        /**
         * Two separate string lists; nothing here ties their lengths together, so code pairing
         * them by index must check both sizes.
         */
        public List<String>  remark_funds_id;
        public List<String>  remark_funds;
        public String edit_time;
        public String edit_name;
        public int check_status;
        public String old_id;
        public String old_code;
        public String company_name;
        public String create_time;
        public String total_amount;
        public String sale_amount;
        public String return_amount;
        public String discount_amount;
        public String scrap_name;
        public String scrap_at;
        public String refund_amount;
        public String left_amount;
        public String cost_amount;
        public String pay_amount;
        public int pay_status;
        public String pay_status_time;
        public String receiv_money;
        public String cash_amount;
        public String deposit_amount;
        public String gross_profit_amount;
        public String gross_profit_rate;
        /**
         * Each int code such as account_type has a text companion field; the two are stored
         * independently and are not kept in sync by this class.
         */
        public int account_type;
        public String account_type_text;
        public int refund_type;
        public String refund_type_text; /*优惠类型*/
        public String discounted_amount; /*优惠金额*/
        public String support_amount; /*赠品折扣*/
        public String prize_amount;
        public String staff_collect; /*代收款*/
        public String staff_id;
        public String staff_name;
        public String staff_mobile;
        public String deliver_collect;
        public int deliver_id;
        public String deliver_name;
        public String deliver_mobile;
        public String depot_id;
        public String depot_name;
        public String refund_goods_amount; /*退换货额*/
        public String allot_code;
        public String delivery_time;
        public String sign_url;
        public int delivery_ask; /*订单配送要求*/

        public String photo_url1;
        public String photo_url2;
        public String photo_url3;
        public int can_edit;
        public int can_scrap;
        public String scrap_id;
        public String follow_users;
        public String follow_users_text;
        public String remark; //订单备注
        /**
         * An unassigned value reads 0, which matches none of the statuses 1 to 5 listed in the
         * comment.
         */
        public int bill_status; /*1普通订单 2本地退货单 3后台处理的退货单 4盘点单 5进货单*/
        /**
         * Because the int default is 0, an unassigned bill_type reads as the comment's non-return
         * value.
         */
        public int bill_type; /*1代客下单 2退货订单 0非退货 3补货*/
        public int from_user_id;/*代客下单的主管id*/
        public String from_user_name;
        public int allot_id;  //订单调拨商id
        public String arrive_time;//到货时间
        public List<String> arrears_ids; /*来源的欠款单*/
        public String share_address;/*平台分享地址*/
        public String share_address_h5;/*客户分享地址*/
        public String back_pad_amount; /*未抵消的预收*/
    }

    /**
     * Customer snapshot; latitude and longitude are text, and delete_at is a long, unlike the
     * other numeric-looking fields.
     */
    public static class CustomerInfoBean {

        public int cust_id;
        public String cust_name;
        public String address;
        public String latitude;
        public String longitude;
        public String photo1;
        public String qiankuan;
        public long delete_at;
        public String mobile;
        public int is_closed;
        public String boss;
        public String warn_money;
        public String cust_code;
    }

    /**
     * Id-name pair for a payment type; id is text here even though the sample shows a number.
     */
    public static class ArrPayTypeBean {
        /**
         * id : 2
         * name : 转账
         */

        public String id;
        public String name;
    }

    /**
     * One payment row: pay_type_id is an int code, while money and pay_type are text.
     */
    public static class PayBean{
        public int pay_type_id; /*1是还款  2退款*/
        public String money;
        public String pay_type;
    }

    /**
     * Title-amount row with an int type that stays 0 unless a constructor or caller sets it.
     */
    public static class ArrOrderAmountBean {
        /**
         * title : 代销金额
         * amount : 3400.00
         */

        public int type;
        public String title;
        public String amount;

        /**
         * Leaves all three fields unset: type 0, title and amount null.
         */
        public ArrOrderAmountBean() {
        }

        /**
         * Sets title and amount only, so type stays 0.
         */
        public ArrOrderAmountBean(String title, String amount) {
            this.title = title;
            this.amount = amount;
        }

        /**
         * Sets all three fields from its arguments.
         */
        public ArrOrderAmountBean(int type, String title, String amount) {
            this.type = type;
            this.title = title;
            this.amount = amount;
        }
    }

}
