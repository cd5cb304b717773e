/*
 * Stock briefing: the total sales and money, plus one StockList row per goods item.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class StockBriefing {


    /**
     * total_sell : 1699
     * total_money : -6860
     * list : [{"balance_price":"-1500","id":"5","goods_name":"酸奶（皮AA+）","sell_price":"5","specs":"500毫升","goods_num":"300"}]
     */

    public String total_sell;
    public String total_money;
    public List<StockList> list;


    /**
     * In the sample, balance_price -1500 is the negated product of sell_price 5 and goods_num 300;
     * all values are text.
     */
    public static class StockList {
        /**
         * balance_price : -1500
         * id : 5
         * goods_name : 酸奶（皮AA+）
         * sell_price : 5
         * specs : 500毫升
         * goods_num : 300
         */

        public String balance_price;
        public String id;
        public String goods_name;
        public String sell_price;
        public String specs;
        public String goods_num;
    }
}
