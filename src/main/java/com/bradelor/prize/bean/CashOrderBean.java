/*
 * One order record: time, code, ids and three amount strings, the customer, and goods as one
 * jiezhi_goods item plus a list of prize_goods items, all CashPrizeBean.
 */
package com.bradelor.prize.bean;

import java.util.List;

public class CashOrderBean {
    public String add_time;
    public String order_code;
    public String order_id;
    public String total_amount;
    public String gift_amount;
    public String real_amount;

    public String cust_id;
    public String cust_name;
    public String id;

    public CashPrizeBean jiezhi_goods;
    public List<CashPrizeBean> prize_goods;
}
