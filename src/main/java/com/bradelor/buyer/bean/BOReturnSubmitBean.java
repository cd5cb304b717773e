/*
 * Carries one goods entry of a return to be submitted. Its unit lines are attached afterwards
 * through the unit list.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BOReturnSubmitBean {

    public String goods_id;
    public String goods_name;
    public String goods_specs;
    public List<UnitBean> unit;

    public BOReturnSubmitBean() {
    }

    /**
     * Leaves unit null, so a list must be assigned before unit lines are added or read.
     */
    public BOReturnSubmitBean(String goods_id, String goods_name, String goods_specs) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_specs = goods_specs;
    }

    /**
     * Unlike BOSubmitBean, goods_type sits on each unit line here, not on the goods entry.
     */
    public static class UnitBean {

        public String goods_num;
        public String goods_price;
        public String goods_remark;
        public int goods_type;
        public String unit_id;
        public String unit_name;

        /**
         * All arguments but goods_type are strings, so swapped positions still compile; remark is
         * the third argument here.
         */
        public UnitBean(String goods_num, String goods_price, String goods_remark, int goods_type, String unit_id, String unit_name) {
            this.goods_num = goods_num;
            this.goods_price = goods_price;
            this.goods_remark = goods_remark;
            this.goods_type = goods_type;
            this.unit_id = unit_id;
            this.unit_name = unit_name;
        }
    }
}
