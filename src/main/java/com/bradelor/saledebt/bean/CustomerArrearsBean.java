/*
 * Holds one customer's arrears: contact details, summed amounts, a total count and per-order rows,
 * with money and day counts kept as strings. Each row also carries a local isCheck flag next to
 * the server fields.
 */
package com.bradelor.saledebt.bean;

import android.text.TextUtils;

import java.util.List;

public class CustomerArrearsBean {
    public String total;
    public CustInfo cust_info;
    public SumBean sum;
    public List<RowsBean> rows;

    public static class CustInfo {
        public String cust_name;
        public String cust_mobile;
        public String cust_boss;
    }

    public static class SumBean {
        public String bill_status_text;
        public String total_amount;
        public String qian_money;
        public String ori_qian_money;
        public String qing_money;
        public String zero_money;
    }

    public static class RowsBean {
        public String create_at;
        public String order_ori_code;
        public int order_ori_type;
        public String qian_money;
        public String qian_day;//欠款天数
        public String qing_money;
        public String cust_name;
        public int order_ori_id;
        public int id;
        public String ori_qian_money;
        public int bill_status;
        public String bill_status_text;
        public String create_name;
        public String zero_money;//抹零金额

        public boolean isCheck;

        /**
         * Returns "" when create_at is null or empty, so callers can show or concatenate the date
         * without a null check.
         */
        public String getCreateAt() {
            return TextUtils.isEmpty(create_at) ? "" : create_at;
        }
    }
}
