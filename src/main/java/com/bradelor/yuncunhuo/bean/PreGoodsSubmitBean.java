/*
 * Holds one goods entry with its unit lines in submit form. Values are stored as given, without
 * the zero defaults of PreGoodsChangeBean, and only the unit id is parsed to int.
 */
package com.bradelor.yuncunhuo.bean;

import java.util.List;

public class PreGoodsSubmitBean {

    public int goods_id;
    public String goods_name;
    public String goods_specs;
    public int type;
    public List<UnitBean> unit;

    public PreGoodsSubmitBean(int goods_id, String goods_name, String goods_specs, int type, List<UnitBean> unit) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_specs = goods_specs;
        this.type = type;
        this.unit = unit;
    }

    public static class UnitBean {

        public int unit_id;
        public String unit_name;
        public String goods_num;
        public String goods_price;
        public String goods_remark;



        public UnitBean(String goods_num, String price, String remark, String unitId,String name) {
            this.goods_num = goods_num;
            this.goods_price = price;
            this.goods_remark = remark;
            // A null or non-numeric unitId throws NumberFormatException here.
            this.unit_id = Integer.parseInt(unitId);
            this.unit_name =name;
        }
    }
}
