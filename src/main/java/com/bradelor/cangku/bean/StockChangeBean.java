/*
 * Models a stock-change report page: a total, a footer with opening and closing money sums, and
 * one row per goods. Each row carries opening and closing counts and money, in and out totals, and
 * per-source in and out quantities, all as strings. The left and right stock-change adapters bind
 * the same rows, one showing name and brand, the other the numeric columns.
 */
package com.bradelor.cangku.bean;

import java.io.Serializable;
import java.util.List;

public class StockChangeBean implements Serializable {


    /**
     * total : 1
     * rows : [{"goods_name":"田忌","goods_id":2,"goods_spec":"黄色(1)","brand_name":"4","goods_price":"0.00","unit_code":"含","goods_cv":"","goods_convert":"","qichu_count":"0","qimo_count":"0","qichu_money":"0.00","qimo_money":"0.00","unit_id":"0","unit_type":"0","in_total":"45","out_total":"0","change_total":"-45","caigou_in":"44","pandian_in":"1","xiaoshou_in":"0","diaobo_in":"0","baosun_in":"0","chaizhuang_in":"0","qita_in":"0","caigou_out":"0","pandian_out":"0","xiaoshou_out":"0","diaobo_out":"0","baosun_out":"0","chaizhuang_out":"0","qita_out":"0"}]
     * footer : {"qichu_money":"0.00","qimo_money":"0.00"}
     */

    public String total;
    public FooterBean footer;
    public List<RowsBean> rows;

    /**
     * Implements Serializable like the outer class, because Java serialization of the whole bean
     * fails with NotSerializableException if a nested field's type is not serializable.
     */
    public static class FooterBean implements Serializable {
        /**
         * qichu_money : 0.00
         * qimo_money : 0.00
         */

        public String qichu_money;
        public String qimo_money;
    }

    /**
     * Serializable for the same reason as FooterBean, since rows sit in the outer list.
     */
    public static class RowsBean implements Serializable {
        /**
         * goods_name : 田忌
         * goods_id : 2
         * goods_spec : 黄色(1)
         * brand_name : 4
         * goods_price : 0.00
         * unit_code : 含
         * goods_cv :
         * goods_convert :
         * qichu_count : 0
         * qimo_count : 0
         * qichu_money : 0.00
         * qimo_money : 0.00
         * unit_id : 0
         * unit_type : 0
         * in_total : 45
         * out_total : 0
         * change_total : -45
         * caigou_in : 44
         * pandian_in : 1
         * xiaoshou_in : 0
         * diaobo_in : 0
         * baosun_in : 0
         * chaizhuang_in : 0
         * qita_in : 0
         * caigou_out : 0
         * pandian_out : 0
         * xiaoshou_out : 0
         * diaobo_out : 0
         * baosun_out : 0
         * chaizhuang_out : 0
         * qita_out : 0
         */

        public String goods_name;
        /**
         * goods_id is a String here, while the loss beans hold goods_id as an int.
         */
        public String goods_id;
        public String goods_spec;
        public String brand_name;
        public String goods_price;
        public String unit_code;
        public String goods_cv;
        public String goods_convert;
        public String qichu_count;
        public String qimo_count;
        public String qichu_money;
        public String qimo_money;
        public String unit_id;
        public String unit_type;
        public String in_total;
        public String out_total;
        /**
         * change_total arrives ready-made and nothing here recomputes it; in the sample, in_total
         * 45 with out_total 0 comes with change_total -45.
         */
        public String change_total;
        /**
         * The per-source fields break down the totals: in the sample, caigou_in 44 plus pandian_in
         * 1 equals in_total 45.
         */
        public String caigou_in;
        public String pandian_in;
        public String xiaoshou_in;
        public String diaobo_in;
        public String baosun_in;
        public String chaizhuang_in;
        public String qita_in;
        public String caigou_out;
        public String pandian_out;
        public String xiaoshou_out;
        public String diaobo_out;
        public String baosun_out;
        public String chaizhuang_out;
        public String qita_out;
    }
}
