/*
 * Rate value plus two item lists, one under less and one under add.
 */
package com.bradelor.money.bean;

import java.util.List;

public class CashRateBean {

    public String rate;
    public List<CashRateItemBean> less;
    public List<CashRateItemBean> add;
}
