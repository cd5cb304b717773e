/*
 * Packs one goods item's stock entry: its id, an optional remark, and a quantity string per unit
 * id. The two-argument constructor leaves remark null.
 */
package com.bradelor.shop.bean;

import java.util.ArrayList;

public class UpShopStockBean {
    public int goods_id;
    public String remark;
    public ArrayList<Unit> unit_data;

    public UpShopStockBean(int goods_id, ArrayList<Unit> unit_data) {
        this.goods_id = goods_id;
        this.unit_data = unit_data;
    }

    public UpShopStockBean(int goods_id, String remark, ArrayList<Unit> unit_data) {
        this.goods_id = goods_id;
        this.remark = remark;
        this.unit_data = unit_data;
    }

    public static class Unit {
        public int id;
        public String num;
    }
}
