/*
 * A page of commission records with the count of all records (total), a total_money text and the
 * entries (lists).
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class CommissionInfoDetail {
    /**
     * total : 10
     * lists : [{"create_at":"2019-12-25","type":1,"code":"16","type_text":"加点","order_money":"0","money":"500.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"17","type_text":"加点","order_money":"0","money":"10200.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"18","type_text":"加点","order_money":"0","money":"400.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"19","type_text":"加点","order_money":"0","money":"1020.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"20","type_text":"加点","order_money":"0","money":"100.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"3","type_text":"减点","order_money":"171.00","money":"150.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"5","type_text":"减点","order_money":"1700.00","money":"1500.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"6","type_text":"减点","order_money":"0","money":"1.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"7","type_text":"减点","order_money":"1550.00","money":"1550.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"8","type_text":"减点","order_money":"5200.00","money":"50.00","sale_id":"186"}]
     * total_money :
     */

    public int total;
    public String total_money;
    /**
     * Ordered by code within each type in the sample; the adds come first, then the deducts.
     */
    public List<ListsBean> lists;

    /**
     * One add or deduct record. In the sample, type 1 goes with type_text 加点 and order_money "0",
     * and type 2 goes with 减点 and a non-zero order_money.
     */
    public static class ListsBean {
        /**
         * create_at : 2019-12-25
         * type : 1
         * code : 16
         * type_text : 加点
         * order_money : 0
         * money : 500.00
         * sale_id : 186
         */

        public String create_at;
        /**
         * Held as int, so the response must send a number here.
         */
        public int type;
        public String code;
        public String type_text;
        public String order_money;
        public String money;
        public String sale_id;
    }
}
