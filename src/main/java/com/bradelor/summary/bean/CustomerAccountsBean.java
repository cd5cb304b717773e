/*
 * Holds customer account totals as public string fields: one zong block with goods, paid, deposit
 * and arrears amounts, and one list row per customer with the same four amounts beside its id and
 * name.
 */
package com.bradelor.summary.bean;

import java.util.List;

public class CustomerAccountsBean {

    public ZongBean zong;
    public List<ListBean> list;

    public static class ZongBean {
        public String goods;
        public String paid;
        public String deposit;
        public String arrears;
    }

    public static class ListBean {
        public String cust_id;
        public String cust_name;
        public String goods_money;
        public String paid_money;
        public String deposit_money;
        public String arrears_money;
    }
}
