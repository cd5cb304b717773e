package com.bradelor.completethedelivery.bean;

import com.bradelor.commen.bean.BaseBean;

import java.util.List;

/**
 * All amounts are strings, so they must be parsed before any arithmetic. left_amount and
 * discounted_amount are derived totals rather than independent inputs.
 */
public class BillMoneyBean {
    public int account_type;
    public String sale_amount;
    public List<BaseBean> arr_pay_type; //对账支持的账户类型
    public List<BaseBean> arr_refund_type; //退货退款条件

    public String prize_amount;
    public String left_amount;//欠款 = 总额-会员抵扣额 -优惠金额-已收金额
    public String discounted_amount;//已优惠金额 = 优惠金额+会员抵扣
    public String return_amount;//退货金额
    public String cash_amount;//现金收款额
    public String deposit_amount;//积分抵扣额
    public String refund_amount;//原单退款额
    public String discount_amount;//订单优惠金额
    public String staff_pay_amount;//业务员垫付金额

    public String new_refund_amount;//新退货单退款额
    public String new_refund_goods_amount;//新退货单商品金额
    public String refund_goods_amount;//原单退货商品金额（数量）

    // 商城部分 start
    public String refund_type;
    public String refund_type_text;
    public String discount_rate;
    // 商城部分 end
}
