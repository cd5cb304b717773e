/*
 * Models one page of reconciliation statements: a total count, a total amount, cur_id, and rows
 * that each carry status, scrap flag, the account figures and who added the statement and when.
 */
package com.bradelor.reconciliation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReconciliationQueryBean {

    public String total;
    public String total_money;

    public int cur_id;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * Not filled from the response in the shown code; it defaults to false and holds a row's
         * checked state.
         */
        public boolean isChecked;
        public int id;

        public int status;

        public int can_scrap;
        public String account_paid;
        public String account_payable;

        /**
         * Gson fills this field from the JSON key account_unpaid, so code reading money gets the
         * unpaid amount.
         */
        @SerializedName(value="account_unpaid")
        public String money;
        public String add_name;
        public String add_time;
        public String date;
        public String status_txt;
    }
}
