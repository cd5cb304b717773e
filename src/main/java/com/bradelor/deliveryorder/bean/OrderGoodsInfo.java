/*
 * Goods totals for a set of orders whose ids travel together in one order_ids string; the nested
 * GoodsListBean is a separate type from the bean package's own GoodsListBean.
 */
package com.bradelor.deliveryorder.bean;

import java.util.List;

public class OrderGoodsInfo {
    public static class GoodsListBean {

        public int goods_id;
        public String goods_name;
        public String goods_specs;
        public String goods_num;
        public String depot_num;
    }

    public String order_ids;
    public List<GoodsListBean> goods_list;
}
