/*
 * Plain record of a cash entry and one goods item, with an isAdd flag that starts out false.
 */
package com.bradelor.prize.bean;

public class CashBean {
    public String cash_id;
    public String goods_id;
    public String goods_name;
    public boolean isAdd = false;
}
