/*
 * One transfer entry as shown on screen: an account id and name, the account's balance
 * (accountMoney), the entered amount and a remark, all text.
 */
package com.bradelor.statistics.bean;

public class TransferBean {

    public TransferBean(String id, String account, String accountMoney, String money, String remark) {
        this.id = id;
        this.account = account;
        this.accountMoney = accountMoney;
        this.money = money;
        this.remark = remark;
    }

    public String id;
    public String account;
    public String accountMoney;

    //金额
    public String money;
    public String remark;

}
