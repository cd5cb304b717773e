/*
 * Goods, brand, area and user details with the matching customers. Text fields start as "" and num
 * starts as "0", so a field missing from the response keeps that default when the object is built
 * through its no-argument constructor. list has no default and may be null.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class RateShopDetailBean {
    /**
     * goods_name :
     * brand_name :
     * area_name :
     * user_name :
     * list : [{"cust_name":"第一批次","boss":"","address":"","mobile":""}]
     * num : 0
     * total_num :
     * rate :
     */

    public String goods_name = "";
    public String brand_name = "";
    public String area_name = "";
    public String user_name = "";
    public String num = "0";
    public String total_num = "";
    public List<ListBean> list;
    public String rate = "";

    /**
     * Customer contact row; each field defaults to "" so an absent value shows as empty text.
     */
    public static class ListBean {
        /**
         * cust_name : 第一批次
         * boss :
         * address :
         * mobile :
         */

        public String cust_name = "";
        public String boss = "";
        public String address = "";
        public String mobile = "";
    }
}
