/*
 * Goods line for prize items, carrying spec, unit, stock count and production date, two display
 * flags and an optional list of MoreTasteBean children. Every numeric value here is kept as a
 * string, so no parsing or range check happens in this class.
 */
package com.bradelor.prize.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;

public class CashPrizeBean {
    public String goods_child_id;//规格id
    public String goods_id;
    public String goods_name;
    public String goods_num;
    public String goods_price;
    public String goods_spec;
    public String goods_unit;
    public String unit_id;
    public String status;
    public String goods_child_attr;

    /**
     * unit_name : 箱
     */
    public String unit_name;

    /**
     * 仓库存货数
     */
    public String depot_stock_num;
    /**
     * Text form kept beside depot_stock_num; the two are separate fields and nothing here keeps
     * them in step.
     */
    public String depot_stock_num_text;

    /**
     * 显示仓库出库码,加商品生产日期
     */
    public boolean showDepot = true;
    /**
     * Unlike showDepot, this flag starts false on each new instance, so callers that want it on
     * must set it.
     */
    public boolean showProduct = false;

    //赠品批次
    public String goods_production_date;
    public String num;//赠送件数/箱规格

    /**
     * 多规格商品
     */
    public ArrayList<MoreTasteBean> child;
}
