/*
 * Holds the parsed response for the paged supplier arrears summary: a total count, a totals block
 * and one row per supplier.
 */
package com.bradelor.supp_pay.bean;

import java.util.List;

public class SuppPayBean {

    /**
     * The count arrives as a String, and SuppPayPresent turns it into an int with
     * StringUtils.toInt.
     */
    public String total;
    public HejiBean heji;
    public List<RowsBean> rows;

    public static class HejiBean {
        public String order_zong;
        public String supp_zong;
        public String yingfu_zong;
    }

    public static class RowsBean {
        public int id;
        public String supp_name;
        public int supp_id;
        public String bill_code;//单据编号
        public String check_at;//制单日期
        public String arrears_total;//欠款金额
        public String is_depot_text;//是否进货
        /**
         * Both status fields are typed Object, so their shape is not fixed here; no shown code
         * reads them.
         */
        public Object status_text;//状态
        public String create_at;//创建时间
        public Object pay_status_text;
        public String num;
    }
}
