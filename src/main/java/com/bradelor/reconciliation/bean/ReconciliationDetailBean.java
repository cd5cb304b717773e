/*
 * Models a reconciliation statement's detail: two HuizongBean summaries, a staff header with the
 * statement number and remark, the account balances, and a list of receipt lines made of amount,
 * name and payment type.
 */
package com.bradelor.reconciliation.bean;

import com.bradelor.summary.bean.HuizongBean;

import java.util.List;

public class ReconciliationDetailBean {

    public HuizongBean huizong1;
    public HuizongBean huizong2;

    public ResInfoBean res_info;
    public ResAccount res_account;
    public List<MxReceivBean> mx_receiv;

    public static class ResInfoBean {
        public String user_id;
        public String name;
        public String roles;
        public String times;
        public int duizhang_id; //对账单编号
        public String remark;
    }

    public static class ResAccount {
        /**
         *新增欠款 new_arrears ，销售前欠款account_payable，已收账款 account_paid ，未收账款 account_unpaid
         */

        public String account_paid;
        public String account_unpaid;
        public String account_payable;
        public String new_arrears;
    }

    /**
     * A receipt line; money stays a string, as in the other beans.
     */
    public static class MxReceivBean {
        public String money;
        public String name;

        /**
         * Builds a line from an amount and a name; pay_type is left null.
         */
        public MxReceivBean(String money, String name) {
            this.money = money;
            this.name = name;
        }

        /**
         * Empty constructor; every field starts null until it is assigned.
         */
        public MxReceivBean() {
        }

        public String pay_type;
    }
}
