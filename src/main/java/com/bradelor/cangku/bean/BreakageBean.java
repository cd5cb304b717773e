/*
 * Models a page of loss records: a total count, two summary sums and the rows. Each row is one
 * goods line of a loss order, with its status and the staff involved.
 */
package com.bradelor.cangku.bean;

import java.util.List;

public class BreakageBean {

    public String total;
    public String goods_hj;
    public String money_hj;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public int loss_id;
        public String loss_code;
        public int goods_id;
        public String goods_name;
        public String goods_spec;
        public String goods_num;
        public String brand_name;
        public String total_price;
        /**
         * loss_status is the numeric code; loss_status_text is the display text for it.
         */
        public int loss_status;
        public String loss_status_text;
        public String create_at;
        public String add_name;
        public String depot_name;
        public String check_name;
    }
}
