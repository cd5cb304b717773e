package com.bradelor.completethedelivery.bean;

import java.util.List;

/**
 * The transfer orders an application would create: count and one entry per outbound depot, with
 * the orders it covers and its goods.
 */
public class AllotInfoBean {
    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int depot_id;
        public String depot_name;
        public String order_ids;
        public String bill_codes;
        public String total_num;
        public List<GoodsListBean> goods_list;

        public int getDepot_id() {
            return depot_id;
        }

        public String getDepot_name() {
            return depot_name;
        }

        public String getOrder_ids() {
            return order_ids;
        }

        public String getBill_codes() {
            return bill_codes;
        }

        public String getTotal_num() {
            return total_num;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            public String goods_name;
            public String goods_num;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
