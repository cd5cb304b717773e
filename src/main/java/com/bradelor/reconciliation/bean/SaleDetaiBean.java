/*
 * Models a sales detail as a tree: customers, then goods under each customer, then per-unit detail
 * lines with price, quantity and amount. res_info supplies the header that
 * SaleDetailFragment.fillInfo shows, along with an edit flag and a statement number.
 */
package com.bradelor.reconciliation.bean;

import java.util.List;

public class SaleDetaiBean {

    public List<MxListBean> mx_list;

    public ResInfoBean res_info;

    public static class MxListBean {
        public String cust_id;
        public String cust_name;

        public List<GlistBean> glist;

        /**
         * A goods entry under one customer; its detail list holds that goods item's lines, one per
         * unit.
         */
        public static class GlistBean {
            public String goods_id;
            public String goods_name;
            public String goods_spec;
            public String goods_type;

            public List<DetailBean> detail;

            /**
             * Repeats the goods and customer ids, so each line can be read without its parents.
             */
            public static class DetailBean {
                public String goods_id;
                public String goods_name;
                public String goods_spec;
                public String cust_id;
                public String cust_name;
                public String unit_id;
                public String unit_name;
                public String goods_price;
                public String goods_num;
                public String goods_money;
                public String goods_type;
            }
        }

    }

    /**
     * SaleDetailFragment.fillInfo reads name, roles and times without a null check.
     */
    public static class ResInfoBean {
        public String user_id;
        public String name;
        public String roles;
        public String times;
        public int is_edit;
        public int duizhang_id;
    }
}
