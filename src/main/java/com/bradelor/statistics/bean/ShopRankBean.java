/*
 * Adds the ranking totals to BaseBean's generic payload; the totals are text such as "20.00".
 */
package com.bradelor.statistics.bean;

import com.bradelor.prize.bean.BaseBean;

public class ShopRankBean<T> extends BaseBean<T> {


    /**
     * total_investment_amount : 0.00
     * total_sale_amount : 20.00
     * total_gross_profit_amount : 34.00
     */

    public String total_investment_amount;
    public String total_sale_amount;
    public String total_gross_profit_amount;

}
