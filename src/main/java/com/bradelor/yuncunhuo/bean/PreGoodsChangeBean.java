/*
 * Builds one goods change entry with per-unit quantity, price and remark. IDs arrive as strings
 * and are parsed to int, so a non-numeric id throws NumberFormatException; empty quantities and
 * prices become zero.
 */
package com.bradelor.yuncunhuo.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PreGoodsChangeBean {

    public int goods_id;
    public String goods_name;
    public String goods_specs;
    public int type;
    public List<UnitBean> unit;



    public PreGoodsChangeBean(String goods_id, String goods_name, String goods_specs,int type) {
        this.goods_id = Integer.parseInt(goods_id);
        this.goods_name = goods_name;
        this.goods_specs = goods_specs;
        this.type = type;
    }

    public static class UnitBean {

        public int unit_id;
        public String unit_name;
        public String goods_num;
        public String goods_price,goods_remark;

        /**
         * A null or empty goods_num is stored as "0", while the remark is kept as given.
         */
        public UnitBean(String goods_num, String price, String goods_remark,String unit_id,String unit_name) {
           this. goods_num = TextUtils.isEmpty(goods_num)?"0":goods_num;
           this. goods_price = getPrice(price);
           this. goods_remark = goods_remark;
            this.unit_id = Integer.parseInt(unit_id);
            this.unit_name =unit_name;
        }

        /**
         * Prices are normalised to two decimals through BigDecimal: "5" becomes "5.00", "3.456"
         * becomes "3.46" and an empty price becomes "0.00"; a non-numeric price throws
         * NumberFormatException.
         */
        private String getPrice(String price) {
            price = TextUtils.isEmpty(price)?"0":price;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            BigDecimal bigDecimal = new BigDecimal(price);
            return decimalFormat.format(bigDecimal);
        }
    }
}
