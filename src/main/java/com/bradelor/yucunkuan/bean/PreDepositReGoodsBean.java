/*
 * Describes one remaining gift goods item with its totals and per-unit rows, where each unit has a
 * price, a note and a count.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 剩余赠品
 */

public class PreDepositReGoodsBean {

    public String goods_id;
    public String goods_name;
    public String goods_specs;
    public String goods_convert;
    public String goods_num;
    public String sum;
    public String type; //赠品规格  0-所有规格商品 1-限制商品和品牌
    public List<UnitListBean> unit_list;
    public String price_status; //前面提示价格修改

    public static class UnitListBean {
        /**
         * unit_id : 404
         * unit_name : 包
         * unit_type : 1
         * goods_price : 0.00
         * price : 0.00
         * note :
         * num : 3
         */

        public int unit_id;
        public String unit_name;
        /**
         * Like unit_id above this is an int, whereas the other unit beans in this package hold
         * unit ids as Strings.
         */
        public int unit_type;
        public String goods_price;
        public String price;
        public String note;
        public String num;
    }
}
