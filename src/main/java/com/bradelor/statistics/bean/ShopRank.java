/*
 * One shop in a ranking: its name, id, and investment, sale and gross profit amounts as text.
 */
package com.bradelor.statistics.bean;

public class ShopRank {
    /**
     * cust_name : 第一批次
     * investment_amount : 0.00
     * sale_amount : 2.00
     * id : 1
     * gross_profit_amount : 2.00
     */

    public String cust_name;
    public String investment_amount;
    public String sale_amount;
    public String id;
    public String gross_profit_amount;
}
