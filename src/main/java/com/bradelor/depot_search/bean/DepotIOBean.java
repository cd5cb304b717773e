/*
 * Holds one page of in/out bill rows from the list request. DepotGoodsListPresent treats a total
 * of "0" on page 1 as an empty result and wraps each row as item type 1.
 */
package com.bradelor.depot_search.bean;

import java.util.List;

public class DepotIOBean {

    /**
     * Total row count kept as text; it is converted with StringUtils.toInt before it goes to
     * fillList.
     */
    public String total;
    public String goods_hj;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public int url_id;
        public String bill_code;
        public String bill_type_text;
        public String bill_type;
        public String bill_status_text;
        public int bill_status;
        public String in_depot;
        public String out_depot;
        public String goods_name;
        public String goods_spec;
        public String goods_num;
        public String goods_price;
        public String total_price;
        public String add_name;
        public String add_time;
        public String check_name;
        public String check_time;
        public String remark;
    }
}
