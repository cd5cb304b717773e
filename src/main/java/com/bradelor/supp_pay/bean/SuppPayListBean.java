/*
 * Holds the paged response listing one supplier's bills: supplier info, totals, the page's rows
 * and the overall count.
 */
package com.bradelor.supp_pay.bean;

import java.util.List;

public class SuppPayListBean {

    /**
     * Unlike SuppPayBean, the count here is already an int and is passed straight to fillList.
     */
    public int total;
    public InfoBean info;
    public HejiBean heji;
    public List<RowsBean> rows;

    public static class InfoBean {
        public String supp_name;
        public String supp_contact;
        public String supp_phone;

    }

    public static class HejiBean {
        public String zong_total_amount;
        public String zong_real_amount;
        public String zong_arrears;
    }

    public static class RowsBean {
        public int id;
        public int supp_id;
        public String bill_code;
        public String pay_money;
        public String final_money;
        public String arrears;
        public String create_at;
        public String check_at;
        public int order_ori_id;//单据id
        /**
         * The selection flag for this row. SuppPayListAdapter reads and writes it so a bill stays
         * checked across rebinds.
         */
        public boolean isCheck;
    }
}
