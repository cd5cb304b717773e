/*
 * Holds data for entering goods into stock: the supplier, the target depot, a price update flag,
 * and goods with their unit lines and all possible units.
 */
package com.bradelor.buyer.bean;

import java.util.List;

public class BuyerInBean {
    public String supp_name;//供应商名称
    public int supp_id;
    public String depot;//入库仓库
    public int depot_id;
    /**
     * Int flag, not a boolean.
     */
    public int auto_update_price; //自动更新成本价

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String goods_id;
        public String goods_name;
        public String goods_specs;
        public int goods_type;
        /**
         * Counts and quantities are strings, so any arithmetic needs parsing first.
         */
        public String goods_unit_change;
        public String goods_order_sum;//采购数量
        public String goods_depotin_leftnum;//剩余入库数量
        public String goods_depotin_num;//入库数量
        public String goods_production_date;//生产日期

        /**
         * Entered unit lines for this goods, as opposed to units_arr.
         */
        public List<UnitBean> units;
        //这批货的所有单位
        public List<UnitArr> units_arr;
    }

    public static class UnitBean {
        public String goods_price;//商品价格
        public String goods_num;//商品数量
        public String goods_remark;//商品备注
        public String goods_unit_name;//单位名称
        public String sum_money;//单位小计
        public String unit_id;
    }

    /**
     * One possible unit of a goods, with its type and conversion value goods_cv.
     */
    public static class UnitArr {
        public String id;
        public int unit_type;
        public String unit_name;
        public String goods_cv;
    }

}
