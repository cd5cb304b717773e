/*
 * Data for a purchase order list page: overall totals plus one summary per order.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BuyerOrderBean {

    public TotalBean total;
    public List<OrderBean> order;

    public static class TotalBean {

        /**
         * Count of orders not yet checked.
         */
        public int un_check;
        public String total_amount;
        public String arrears;
    }

    public static class OrderBean {

        public int id;
        public String status;
        public String status_text;
        public String total_amount;
        public String arrears;
        public String supp_name;
        public String create_at;
        public String create_name;
        /**
         * Flags are ints rather than booleans.
         */
        public int is_batch;//是否批量过好票
        public int is_depot;//是否入库
        public int can_check;//是否可以审核

        public String depot_name;//仓库name信息
    }
}
