/*
 * Wraps one production date string behind final accessors; because the class and its methods are
 * final, they cannot be subclassed or overridden.
 */
package com.bradelor.goods.bean;

//商品的生产日期
public final class GoodsDateBean {

    private String goods_production_date;  //生产日期

    public final String getGoods_production_date() {
        return goods_production_date;
    }

    public final void setGoods_production_date(String goods_production_date) {
        this.goods_production_date = goods_production_date;
    }
}
