/*
 * Describes one goods entry to submit: a goods id plus per-unit quantities, where each unit pairs
 * an int unit_id with a string goods_num.
 */
package com.bradelor.carstorage.bean;

import java.util.List;

public class GoodSubmit {

    /**
     * goods_id : 20201
     * unit_data : [{"unit_id":1,"goods_num":"5"},{"unit_id":2,"goods_num":"3"}]
     */

    public int goods_id;
    public List<UnitDataBean> unit_data;


    public static class UnitDataBean {
        /**
         * unit_id : 1
         * goods_num : 5
         */

        public int unit_id;
        public String goods_num;
    }
}
