/*
 * Summary record of one cash entry: its id and rule, a jiezhi name, count and price, and several
 * money totals and flags, all strings except jiezhi_num.
 */
package com.bradelor.prize.bean;

public class CashInfoBean {
    public String cash_id;
    public String cash_rule;
    public String jiezhi_name;
    public int jiezhi_num;
    public String jiezhi_price;

    public String total_cash_money;
    public String total_goods_money;
    public String prize_goods_money;
    public String prize_money;
    public String flag_abnormal;
    public String flag_edit_prize;
}
