/*
 * Holds one customer's two item lists with their sums; PreWarningDetailPresent flattens them into
 * one sectioned list of ItemBean rows.
 */
package com.bradelor.warning.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.List;

public class PreWarningDetail {

    public String cust_name;
    public String deposit_sum;
    public String goods_sum;

    public List<ItemBean> deposit_list;
    public List<ItemBean> goods_list;

    public static class ItemBean extends JSectionEntity {
        public int id;
        public int bianhao;
        public String bill_code;
        public String arrears_amount;
        public String receive_amount;
        public String credit_amount;
        public String total_amount;

        /**
         * Returns credit_amount when set, else arrears_amount; the footer rows the presenter
         * builds set only credit_amount, so their total text is what shows.
         */
        public String getMoney() {
            return credit_amount == null ? arrears_amount : credit_amount;
        }

        /**
         * A row counts as a header only when id is still 0 and bill_code is set, which is how the
         * presenter builds its section title rows; footers have no bill_code.
         */
        @Override
        public boolean isHeader() {
            return id == 0 && bill_code != null;
        }
    }
}
