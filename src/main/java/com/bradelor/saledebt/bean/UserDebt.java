/*
 * Holds salesperson arrears rows plus a sum of customer count and arrears money.
 */
package com.bradelor.saledebt.bean;

import java.util.ArrayList;

public class UserDebt {

    public SumBean sum;
    public ArrayList<UserDebtBean> rows;

    public static class SumBean {
        public String arrears_count;//客户数
        public String arrears_money;//欠款金额
    }
}
