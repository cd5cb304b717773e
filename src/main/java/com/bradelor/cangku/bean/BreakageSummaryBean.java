/*
 * Models a loss summary grouped by goods. Each goods row holds a price_list of price, quantity and
 * line total, and an overall total string sits beside the rows.
 */
package com.bradelor.cangku.bean;

import java.util.List;

public class BreakageSummaryBean {
    /**
     * rows : [{"goods_id":306,"goods_name":"加钙奶","goods_spec":"300ml(义乌)","price_list":[{"goods_price":"2.00","goods_num":"4","total_price":"8.00"}]}]
     * total : 0.00
     */
    public String total;

    public List<RowsBean> rows;

    public static class RowsBean {

        /**
         * goods_id : 306
         * goods_name : 加钙奶
         * goods_spec : 300ml(义乌)
         * price_list : [{"goods_price":"2.00","goods_num":"4","total_price":"8.00"}]
         */
        public int goods_id;
        public String goods_name;
        public String goods_spec;
        public List<PriceListBean> price_list;

        /**
         * One price tier of a goods row. In the sample, price 2.00 times quantity 4 gives
         * total_price 8.00, and all three are kept as strings.
         */
        public static class PriceListBean {

            /**
             * goods_price : 2.00
             * goods_num : 4
             * total_price : 8.00
             */
            public String goods_price;
            public String goods_num;
            public String total_price;
        }
    }
}
