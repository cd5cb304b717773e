/*
 * Pre-sale goods summary shaped for a node-tree recycler adapter. Each GoodsSummaryBean is an
 * expandable group whose children are its goods rows followed by one Total footer node. setSub
 * must run on each group after its fields are filled, because getChildNode only returns the sub
 * list that setSub builds, and sub stays null until then. GoodsListBean and Total return null
 * children, so they are leaves.
 */
package com.bradelor.summary.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class PreSaleGoods {

    public InfoBean info;
    public AllBean all;
    public List<GoodsSummaryBean> goods_summary;

    public static class InfoBean {
        public String start_time;
        public String end_time;
        public String cust_num;
    }

    public static class AllBean {
        public String total_amount;
        public String pay_amount;
        public String gross_profit_amount;
    }

    public static class GoodsSummaryBean extends BaseExpandNode {
        public int goods_type;
        public String goods_type_txt;
        public String total;
        public int num;
        public List<GoodsListBean> goods_list;
        public List<BaseNode> sub;

        /**
         * Marks the group expanded and rebuilds sub from goods_list. Clearing and reusing an
         * existing list means repeated calls do not stack duplicate children. When goods_list is
         * null, sub ends up empty and gets no Total node.
         */
        public void setSub() {
            setExpanded(true);
            if (sub == null) {
                sub = new ArrayList<>();
            } else {
                sub.clear();
            }
            if (goods_list != null) {
                sub.addAll(goods_list);
                // Total goes after the goods, so a group with two goods rows ends up with three
                // children: goods, goods, Total.
                sub.add(new Total(total));
            }
        }

        @Override
        public List<BaseNode> getChildNode() {
            return sub;
        }

        public static class GoodsListBean extends BaseNode {
            public int goods_id;
            public String goods_name;
            public List<PriceListBean> price_list;

            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }

            public static class PriceListBean {
                public String quantity;
                public String unit_code;
                public String goods_price;
                public int unit_id;
                public String unit_name;
                public String goods_money;
                public String pre_quantity;
            }
        }
    }

    public static class Total extends BaseNode {

        public String name;

        public Total(String total) {
            name = total;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
