/*
 * Pairs one goods id with a list of unit ids, each carrying its own price as a String.
 */
package com.bradelor.yucunkuan.bean;

import java.util.List;

/**
 * 预存款 商品+赠品参数
 */

public class GoodsInfo {
    public String goods_id;

    public List<UnitDataBean> unit_data;

    public static class UnitDataBean {
        public String unit_id;
        public String goods_price;
    }
}
