/*
 * Holds the full detail of one allot bill: a header of codes, people, times, depots, amount and
 * image URLs, plus the company name, applied and real totals, share addresses and goods lines.
 * Each goods line carries its unit rows and sub rows as the same SubBean type, plus a list of
 * child variants. Values stay as received, and amounts and quantities are strings, so any
 * arithmetic needs parsing first.
 */
package com.bradelor.transfer.bean;

import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

public class BillAllotDetailBean{

    public String company_name;
    public InfoBean info;
    public String apply_hj;
    public String real_hj;
    public List<GoodsBean> goods;
    public String share_address;
    public String share_address_h5;
    /**
     * Has the same element type as goods, so a goods entry can be placed in either list.
     */
    public List<GoodsBean> showGoods;

    /**
     * allot_status is a String here, but the list row type holds it as an int, so comparing the
     * two needs a conversion.
     */
    public static class InfoBean {

        public int allot_id;
        public String allot_code;
        public int add_id;
        public String add_name;
        public String add_time;
        public String check_name;
        public String check_time;
        public String update_name;
        public String update_time;
        public String scrap_name;
        public String scrap_time;
        public String cancel_name;
        public String cancel_time;
        public String allot_status;
        public int old_id;
        public String old_code;
        public int in_id;
        public int out_id;
        public String order_codes;
        public int allot_type_id;
        public String allot_type;
        public String depot_in;
        public String depot_out;
        public String remark;
        public String total_amount;
        public int is_wxpay;
        public int pay_status;
        /**
         * Three fixed photo slots plus a signature URL, each its own field rather than a list.
         */
        public String photo_url1;
        public String photo_url2;
        public String photo_url3;
        public String sign_url;
    }

    public static class GoodsBean {

        public int goods_id;
        public int goods_type;
        public String goods_name;
        public String goods_spec;
        public String productionDate;
        public String goods_child_id;
        public String goods_child_attr;
        /**
         * units and sub share SubBean, so the same price and quantity fields describe both.
         */
        public List<SubBean> units;
        public List<SubBean> sub;
        public ArrayList<MoreTasteBean> child;

        public static class SubBean {

            public int id;
            public int goods_id;
            public String goods_name;
            public int goods_type;
            public String goods_spec;
            public String goods_child_id;
            public String goods_child_attr;
            public int unit_id;
            public int unit_type;
            public String goods_unit;
            public String goods_num;
            public String apply_goods_num;
            public String price;
            public String goods_price;
            public String total_price;
            public String min_price;
            public String max_price;
            public String read_num;
            /**
             * Paired with the apply_ fields above, in the same way as apply_hj and real_hj at the
             * top level.
             */
            public String apply_read_num;
        }
    }

}
