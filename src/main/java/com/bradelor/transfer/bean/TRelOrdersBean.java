/*
 * Holds related orders as a summary of price and number strings, plus a list in which each order
 * pairs its customer info with goods grouped by category. Each goods entry then holds its own unit
 * lines.
 */
package com.bradelor.transfer.bean;

import java.util.List;

public class TRelOrdersBean{

    public DataNumBean data_num;
    public List<DataListBean> data_list;

    /**
     * Totals arrive as strings and are kept unparsed.
     */
    public static class DataNumBean {

        public String price;
        public String number;
    }

    public static class DataListBean {

        public OrderInfoBean order_info;
        public List<OrderGoodsBean> order_goods;

        public static class OrderInfoBean {

            public int order_id;
            public String cust_name;
            public String boss;
            public String mobile;
            public String address;
            public String bill_code;
        }

        /**
         * One category group: its type code and text, count, money and unit type, then the goods
         * inside it.
         */
        public static class OrderGoodsBean {

            public int cate_type;
            public String cate_type_text;
            public String cate_num;
            public String cate_money;
            public String cate_unit_type;
            public List<GoodsInfoBean> goods_info;

            /**
             * must_choose_date is an int flag for each goods entry, while the production date and
             * total money stay strings.
             */
            public static class GoodsInfoBean {

                public int goods_id;
                public String goods_name;
                public int must_choose_date;
                public String specs;
                public String goods_convert;
                public String total_goods_money;
                public String goods_production_date;
                public List<UnitInfoBean> unit_info;

                /**
                 * One priced unit line of a goods entry, with quantity, unit price and line money
                 * kept as strings.
                 */
                public static class UnitInfoBean {

                    public int id;
                    public int unit_id;
                    public int unit_type;
                    public String unit_name;
                    public int goods_id;
                    public int goods_type;
                    public String quantity;
                    public String goods_price;
                    public String goods_money;
                    public String info;
                    public String activity_code;
                    public String goods_child_attr;
                }
            }
        }
    }
}
