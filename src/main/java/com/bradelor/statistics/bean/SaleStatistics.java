/*
 * Goods sales totals (total, goods_total_money) and one row per goods item in rows.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class SaleStatistics {
    /**
     * total : 100
     * rows : [{"specs":"克","unit_id":1,"goods_name":"王老吉","quantity":100,"goods_id":1,"goods_money":"200.00","goods_price":"2.00"}]
     * str_unit_type : [{"unit_type":1,"quantity":100}]
     * goods_total_money : 200
     */

    public String total;//合计数
    public String goods_total_money;//合计金额
    /**
     * Declared as String, while the sample shows an array of unit_type and quantity objects, which
     * is the shape of ArrUnitTypeBean.
     */
    public String str_unit_type;
    public List<RowsBean> rows;

    /**
     * In the sample, goods_money 200.00 equals quantity 100 times goods_price 2.00.
     */
    public static class RowsBean {
        /**
         * specs : 克
         * unit_id : 1
         * goods_name : 王老吉
         * quantity : 100
         * goods_id : 1
         * goods_money : 200.00
         * goods_price : 2.00
         */

        public String specs;
        public int unit_id;
        public String goods_name;
        public String quantity;
        public int goods_id;
        public String goods_money;
        public String goods_price;
    }

    /**
     * Matches one entry of the str_unit_type sample; unit_type is int, while quantity is text.
     */
    public static class ArrUnitTypeBean {
        /**
         * unit_type : 1
         * quantity : 100
         */

        public String quantity;
        public int unit_type;
    }
}
