/*
 * Plain record keyed by cash_id, with amounts held as strings and is_change as an int.
 */
package com.bradelor.prize.bean;

public class CashIdBean {
    public String cash_id;
    public String goods_amount;
    public String give_money;
    public int is_change;
}
