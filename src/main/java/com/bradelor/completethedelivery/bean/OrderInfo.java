/*
 * Groups one order's data into nested public-field beans: customer details, an order header with
 * amounts, grouped goods lines and the supported pay types. Amounts and coordinates are kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.bradelor.completethedelivery.bean;

import com.bradelor.commen.bean.BaseBean;

import java.util.List;

public class OrderInfo {
    public CustomerInfoBean customer_info;
    public String fun_ids;
    public OrderInfoBean order_info;
    /**
     * Each group's getChildNode returns null until its own setSub is called.
     */
    public List<OrderDetailInfoBean> order_detail_info;
    public List<BaseBean> arr_pay_type; //对账支持的账户类型

    /**
     * Order header: bill code, sale time, depot, settlement type, and the amount fields. The allot
     * and from_user fields hold transfer and staff-change details.
     */
    public static class OrderInfoBean {
        public int allot_id;
        public String bill_code;//单号
        public String remark;//备注
        public String sale_time; //销售日期
        public String staff_name;
        public int delivery_ask;
        public String delivery_ask_text; //配送要求
        public int depot_id;
        public String depot_name;
        public int account_type;
        public String support_amount; //本单可用货款
        public String left_amount;//未缴金额
        public String account_type_text; //结账方式
        public String pay_amount;//已结金额
        public String total_amount; // 客户订单金额
        public String sale_amount;//销售金额
        public int refund_type;
        public String refund_type_text;//退款条件
        public String refund_amount; //收款退款金额
        public String prize_amount;
        public String return_amount;
        public String discount_amount;
        public String cash_amount;
        public String cost_amount;
        public String deposit_amount;
        //调拨信息
        public String allot_code;
        public String allot_depot_name;
        public int allot_depot_id;
        //更改业务员
        public int from_user_id;
        public String from_user_name;
        public String staff_mobile;
        public int cust_id;
    }

    /**
     * Customer contact, address, coordinates, pay way and photo for the order.
     */
    public static class CustomerInfoBean {
        public String cust_name;
        public String boss;
        public String mobile;
        public String address;
        public String latitude;
        public String longitude;
        public int pay_way;
        public String pay_way_text;
        public String photo1;
    }
}
