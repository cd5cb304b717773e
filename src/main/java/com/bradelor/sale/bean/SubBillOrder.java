package com.bradelor.sale.bean;

public class SubBillOrder {
    public String id;
    public String staff_id;//经手人ID
    public String depot_id;//仓库id
    public String deliver_id;/* 供应商ID 代销要传*/
    public String delivery_ask; /*订单配送要求*/
    public String discounted_amount; /*优惠金额*/
    public String account_type;
    public String refund_type;
    public String remark;
    public String order_ids;
    public String support_amount; //订单赠送折扣
    public String fun_ids;
    public String cash_amount;
    public String youhui;
    /**
     * Only bill_source has a default, "1". Every other field stays null unless set.
     */
    public String bill_source = "1"; /*订单来源：1 后台或app创建 2 后台退货单 3 后台预留*/
}
