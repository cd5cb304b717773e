/*
 * Customer ranking: overall rate, refund and sale totals, and one row per customer in list.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class RankCustomerBean {

    /**
     * rate : 100%
     * back_money : 0
     * sale_money : 20
     * list : [{"rate":"33.33%","back_money":0,"cust_name":"第一批次","sale_money":"2"},{"rate":"33.33%","back_money":0,"cust_name":"第三个厂家","sale_money":"2"}]
     */

    public String rate;
    /**
     * back_money is a bare number in the sample JSON but is held as text.
     */
    public String back_money;
    public String sale_money;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * rate : 33.33%
         * back_money : 0
         * cust_name : 第一批次
         * sale_money : 2
         */

        public String rate;
        public String back_money;
        public String cust_name;
        public String sale_money;
    }
}
