/*
 * Goods ranking: the overall goods_money and quantity, plus one row per goods item with its money,
 * spec, quantity and the bfb and maoli values.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class RankGoodsBean {

    /**
     * goods_money : 25989.18
     * list : [{"goods_money":"25677.00","specs":"克","goods_id":"1","quantity":"99999.9","bfb":"18.5","goods_name":"王老吉","maoli":"20"},{"goods_money":"320.70","specs":"1升","goods_id":"6","quantity":"2","bfb":"2.140","goods_name":"甲醛","maoli":"5"},{"goods_money":"123.78","specs":"克","goods_id":"144","quantity":"1","bfb":"1.460","goods_name":"芬达","maoli":"0"},{"goods_money":"72.00","specs":"克","goods_id":"379","quantity":"2","bfb":"0.420","goods_name":"加多宝","maoli":"0"},{"goods_money":"2.70","specs":"1升","goods_id":"5","quantity":"2","bfb":"0.016","goods_name":"百威啤酒","maoli":"1"}]
     * quantity : 99999.9俩
     */

    public String goods_money;
    /**
     * The top-level quantity can include unit text, as in the sample "99999.9俩", so it is not
     * always parseable as a number.
     */
    public String quantity;
    public List<ListBean> list;

    /**
     * Rows are ordered by goods_money, highest first, in the sample; the first, 25677.00, is most
     * of the 25989.18 total. All values are text.
     */
    public static class ListBean {
        /**
         * goods_money : 25677.00
         * specs : 克
         * goods_id : 1
         * quantity : 99999.9
         * bfb : 18.5
         * goods_name : 王老吉
         * maoli : 20
         */

        public String goods_money;
        public String specs;
        public String goods_id;
        public String quantity;
        public String bfb;
        public String goods_name;
        public String maoli;
    }
}
