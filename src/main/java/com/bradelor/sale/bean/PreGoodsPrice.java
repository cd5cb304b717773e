package com.bradelor.sale.bean;

import java.util.List;
import java.util.Objects;

/**
 * One goods and the prepaid orders (activity_id) whose prices apply to it, sent as JSON with the
 * price request. Two entries are the same goods when their goods_id is equal, so a list holds one
 * entry per goods.
 */
public class PreGoodsPrice {
    public String goods_id;
    public List<String> activity_id;

    @Override
    public boolean equals(Object o) {
        return o instanceof PreGoodsPrice && Objects.equals(goods_id, ((PreGoodsPrice) o).goods_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(goods_id);
    }
}
