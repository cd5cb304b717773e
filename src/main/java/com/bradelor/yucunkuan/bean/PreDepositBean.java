/*
 * Holds a customer name and that customer's pre-deposit bills. In each bill row, amounts are
 * Strings and statuses are int codes.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 预存款单据
 */

public class PreDepositBean {

    /**
     * Starts as an empty string rather than null, so it can be displayed before any value is
     * assigned.
     */
    public String cust_name = "";

    public List<ListBean> list;

    public static class ListBean {

        public String bill_code;
        public int deposit_id;
        public String cust_name;
        public String total_amount;
        public String receive_amount;
        public String left_amount;
        public int order_id;
        public int check_status;
        public String check_status_text;
        public int status;  //0-已生效   1-已响应关闭   2-暂停中
        public String name;
        public long stop_at;

        public String create_at;

        public int price_status;  //订单是否修改商品价格0-为修改 1-已修改
        public int gift_status;  //订单是否修改传品0-为修改 1-已修改
        public int gift_source;  //1-资金池 2-额度池
        public int exceed_status;  //订单增加商品种类0-为修改 1-已修改

        /**
         * Renders a row as its name, two spaces, the available-balance label and left_amount. For
         * example, name "A" with left_amount "100" gives "A  可用余额：100".
         */
        @Override
        public String toString() {
            return name + "  可用余额：" + left_amount;
        }
    }
}
