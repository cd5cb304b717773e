/*
 * Response shape for a purchase list: rows of purchase bills plus a single sum held as text.
 */
package com.bradelor.jobbrief.bean;

import android.text.TextUtils;

import java.util.List;

public class JbPurchaseBean {
    public List<ListBean> list;
    public String sum;

    public static class ListBean {

        public String create_at;
        public String bill_code;
        public String supp_name;
        public String account_name;
        public String depot_name;
        public String amount;
        public String user_name;

        /**
         * Returns an empty string when account_name is null or empty, so display code never
         * receives null.
         */
        public String getAccount_name() {
            return TextUtils.isEmpty(account_name) ? "" : account_name;
        }
    }
}
