/*
 * Holds the goods that can be returned from one depot, with each goods entry's units and its
 * counts and prices kept as strings.
 */
package com.bradelor.yuncunhuo.bean;

import java.util.List;

public class PreGoodsBackBean {


    public String depot_id;
    public String depot_name;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String goods_id;
        public int sum_unit;
        public String goods_name, goods_specs, goods_price, goods_convert,already_return,type;
        public String unit_id;
        public List<UnitBean> unit;

        public static class UnitBean {

            public String unit_type, unit_name, goods_cv, unit_num, already_num, sell_price, id, goods_remark;
        }
    }
}
