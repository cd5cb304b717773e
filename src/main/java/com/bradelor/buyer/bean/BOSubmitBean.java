/*
 * Carries one goods entry of a purchase to be submitted, with goods_type on the goods and a
 * production date on each unit line.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BOSubmitBean {

    /**
     * Leaves unit null until a list is assigned.
     */
    public BOSubmitBean(String goods_id, String goods_name, String goods_specs, int goods_type) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_specs = goods_specs;
        this.goods_type = goods_type;
    }

    public String goods_id;
    public String goods_name;
    public String goods_specs;
    public int goods_type;
    public List<UnitBean> unit;

    public static class UnitBean {

        /**
         * The argument order differs from BOReturnSubmitBean.UnitBean: the production date is
         * third and the remark last, after unit_name. Every argument is a String, so a swap still
         * compiles.
         */
        public UnitBean(String goods_num, String goods_price, String goods_production_date, String unit_id, String unit_name, String goods_remark) {
            this.goods_num = goods_num;
            this.goods_price = goods_price;
            this.goods_production_date = goods_production_date;
            this.unit_id = unit_id;
            this.unit_name = unit_name;
            this.goods_remark = goods_remark;

        }

        public String goods_num;
        public String goods_price;
        public String goods_production_date;
        public String unit_id;
        public String unit_name;
        public String goods_remark;

    }
}
