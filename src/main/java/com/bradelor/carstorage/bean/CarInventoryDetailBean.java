package com.bradelor.carstorage.bean;

import java.util.List;

/**
 * Models one stock check's detail: when and by whom it was made, small and big totals as strings,
 * status, authorization and verification ints, the depot, and a list of checked goods. Each goods
 * entry carries stock, checked and difference counts as text, a '|'-separated conversion field and
 * per-unit counts. Goods entries are identified by goods_id alone.
 */
public class CarInventoryDetailBean {


    /**
     * create_at : 2019-12-07 00:00:00
     * goods_list : [{"goods_id":5,"goods_name":"商品5","specs":"","unit_list":[{"unit_id":"1","unit_name":"箱","num":"0"},{"unit_id":"2","unit_name":"条","num":"1"},{"unit_id":"2","unit_name":"包","num":"2"}],"stock_num":"9","check_num":"8","diff_num":"-1","goods_convert":"1|10|100"},{"goods_id":666,"goods_name":"商品666","specs":"500ml","unit_list":[{"unit_id":"3","unit_name":"袋","num":"4"}],"stock_num":"18","check_num":"8","diff_num":"-10","goods_convert":"1|10|100"},{"goods_id":67,"goods_name":"阫阧关于","specs":"500ex","unit_list":[{"unit_id":"2","unit_name":"支","num":"4"},{"unit_id":"3","unit_name":"提","num":"0"},{"unit_id":"2","unit_name":"兆","num":"7"}],"stock_num":"10","check_num":"6","diff_num":"-4","goods_convert":"10|100|1000"},{"goods_id":564,"goods_name":"梵蒂冈热老污染方式","specs":"3213542","unit_list":[{"unit_id":"2","unit_name":"只","num":"1"},{"unit_id":"2","unit_name":"朵","num":"4"}],"stock_num":"3","check_num":"5","diff_num":"2","goods_convert":"10|100|1000"}]
     * small_amount : 12
     * status : 0
     * id : 12
     * small_num : 14
     * last_at :
     * big_amount : 12
     * big_num : 12
     */

    public String create_at;
    public String check_name;
    public String small_amount;
    public int status;
    public int check_id;
    public String small_num;
    public String last_at;
    public String big_amount;
    public String depot_name;
    public String big_num;
    public int is_auth;
    public int depot_id;
    public int verify_status;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        /**
         * goods_id : 5
         * goods_name : 商品5
         * specs :
         * unit_list : [{"unit_id":"1","unit_name":"箱","num":"0"},{"unit_id":"2","unit_name":"条","num":"1"},{"unit_id":"2","unit_name":"包","num":"2"}]
         * stock_num : 9
         * check_num : 8
         * diff_num : -1
         * goods_convert : 1|10|100
         */


        public boolean isEdit;//本地需求
        public int goods_id;
        public String goods_name;
        public String specs;
        public String stock_num;
        public String check_num;
        /**
         * In the sample, diff_num equals check_num minus stock_num (8 - 9 = -1), but this class
         * stores the value as given and never recomputes it.
         */
        public String diff_num;
        /**
         * Kept as raw text with '|' between values, such as "1|10|100" in the sample; splitting it
         * is left to callers.
         */
        public String goods_convert;
        public List<UnitListBean> unit_list;

        /**
         * Equality uses goods_id only, so two entries for the same goods compare equal even when
         * their counts, units or isEdit differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GoodsListBean that = (GoodsListBean) o;
            return goods_id == that.goods_id;
        }

        /**
         * Returns goods_id itself, which matches equals.
         */
        @Override
        public int hashCode() {
            return goods_id;
        }

        /**
         * One unit's counted quantity; unit_id can repeat within a list, as the sample shows two
         * entries with unit_id "2".
         */
        public static class UnitListBean {
            /**
             * unit_id : 1
             * unit_name : 箱
             * num : 0
             */

            public String unit_id;
            public String unit_name;
            public String num;

        }
    }
}
