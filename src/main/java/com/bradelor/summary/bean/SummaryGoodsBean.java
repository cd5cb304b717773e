/*
 * Response holder for a goods summary screen: status and cust_num, two goods summary lists, three
 * HuizongBean blocks, payment history, goods, deposit and paid result lists, sale rows, and print
 * data. Goods summaries nest type groups, then goods, then priced unit lines. Unlike PreSaleGoods,
 * these classes are plain holders with no tree-node behaviour, and they keep goods_type and
 * goods_id as strings.
 */
package com.bradelor.summary.bean;

import java.util.ArrayList;
import java.util.List;

public class SummaryGoodsBean {

    public int status;
    public int cust_num;
    public List<GoodsSummaryBean> goods_summary;
    public List<GoodsSummaryBean> goods_summary2;
    public HuizongBean huizong1;
    public HuizongBean huizong11;
    public HuizongBean huizong2;
    public List<PayHistoryBean> receiv_list;
    public List<GoodsResBean> goods_res;
    public List<DepositResBean> deposit_res;
    public List<PaidResBean> paid_res;
    public PrintData print_data;
    public List<SaleListBean> sale_list;

    /**
     * Print payload that reuses the same GoodsSummaryBean tree as the screen lists, plus company,
     * url, auth, bottom, head and footer text.
     */
    public static class PrintData {
        public String company;
        public String url;
        public String auth;
        public String bottom;
        /**
         * head and footer are typed as ArrayList rather than List, so anything assigned to them
         * must be an ArrayList.
         */
        public ArrayList<String> head;
        public ArrayList<String> footer;
        public List<GoodsSummaryBean> goods_array;
        public List<GoodsSummaryBean> goods_array2;
    }

    public static class GoodsSummaryBean {
        public String goods_type;
        public String goods_type_txt;
        public String total;
        public int num;
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {
            public String goods_id;
            public String goods_name;
            public List<PriceListBean> price_list;

            /**
             * Quantity, unit code, unit price and line money are all strings, so any arithmetic on
             * them needs parsing first.
             */
            public static class PriceListBean {
                public String quantity;
                public String unit_code;
                public String goods_price;
                public String goods_money;
            }
        }
    }

    /**
     * A sale row gives bill status and pay status each as a code string plus a display text
     * string.
     */
    public static class SaleListBean {
        public String id;
        public String cust_name;
        public String cust_id;
        public String bill_code;
        public String total_amount;
        public String pay_amount;
        public String create_at;
        public String bill_status;
        public String bill_status_txt;
        public String pay_status;
        public String pay_status_txt;
        public String otype;
        public List<String> sale_type;
        public List<String> sale_type_txt;
    }

    public static class GoodsResBean {
        public String name;
        public String cust_name;
        public String create_at;
        public int step_status;
        public String step_status_text;
    }

    public static class DepositResBean {
        public String name;
        public String cust_name;
        public String create_at;
        public String order_status;
        public String receive_amount;
        public String total_amount;
    }

    public static class PaidResBean {
        public String name;
        public String cust_name;
        public String create_at;
        public String order_status;
        public String receive_amount;
        public String total_amount;
    }
}
