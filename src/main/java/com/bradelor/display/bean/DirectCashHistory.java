/*
 * Holds a history of bills for a time span: info carries a heading and the span, and log carries
 * one DirectCashLogBean per bill with its code, creation time, staff name, total money and goods.
 * Each log entry becomes an expandable list row only after its setSub builds the child rows,
 * because getChildNode returns null until then. Quantities and money arrive as strings throughout,
 * zero values included, so they need parsing before any sum or comparison.
 */
package com.bradelor.display.bean;

import java.util.List;

public class DirectCashHistory {

    /**
     * info : {"title":"兑赠记录","time":"2019-05-28~2019-06-04"}
     * log : [{"bill_code":"CH19060414510992","create_at":"2019-06-04 14:51","staff_name":"谁谁谁","total_money":"100","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"3","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"8","goods_money":"900"},{"electbrand":"1","electname":"名字","goods_name":"冻70货","min_quantity":"26","specs":"条","quantity":"6","goods_money":"0"}]},{"bill_code":"CH19060414174483","create_at":"2019-06-04 14:17","staff_name":"谁谁谁","total_money":"1160","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"0","goods_money":"200"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"200"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"3","goods_money":"300"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"8","goods_money":"880"}]},{"bill_code":"CH19060217475076","create_at":"2019-06-02 17:47","staff_name":"谁谁谁","total_money":"11","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"1","goods_money":"11"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"0","goods_money":"0"}]},{"bill_code":"CH19060217321570","create_at":"2019-06-02 17:32","staff_name":"谁谁谁","total_money":"12","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"4","goods_money":"12"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"0","goods_money":"0"}]},{"bill_code":"CH19060217112393","create_at":"2019-06-02 17:11","staff_name":"谁谁谁","total_money":"100","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"8","goods_money":"100"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"0","goods_money":"0"}]},{"bill_code":"CH19060115244456","create_at":"2019-06-01 15:24","staff_name":"自己","total_money":"1100","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"1","goods_money":"100"},{"electbrand":"2","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"2","goods_money":"200"},{"electbrand":"2","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"6","goods_money":"0"}]},{"bill_code":"CH19060115174554","create_at":"2019-06-01 15:17","staff_name":"自己","total_money":"2","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"1","goods_money":"2"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"2","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"9","goods_money":"0"}]},{"bill_code":"CH19060115135474","create_at":"2019-06-01 15:13","staff_name":"自己","total_money":"1","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"1","goods_money":"1"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"2","goods_name":"自下而","min_quantity":"23","specs":"条","quantity":"7","goods_money":"0"},{"electbrand":"2","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"8","goods_money":"0"}]},{"bill_code":"CH19060115050901","create_at":"2019-06-01 15:05","staff_name":"自己","total_money":"123","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"0"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"10","goods_money":"123"}]},{"bill_code":"CH19060115041171","create_at":"2019-06-01 15:04","staff_name":"自己","total_money":"11","goods":[{"electbrand":"1","goods_name":"冻70货","min_quantity":"21","specs":"条","quantity":"1","goods_money":"1"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"22","specs":"条","quantity":"0","goods_money":"2"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"23","specs":"条","quantity":"0","goods_money":"3"},{"electbrand":"1","goods_name":"冻70货","min_quantity":"24","specs":"条","quantity":"1","goods_money":"5"}]}]
     */

    public InfoBean info;
    /**
     * Call setSub once on each entry before handing the list to an expandable adapter, since the
     * child rows live in sub, which starts out null. setSub passes every goods line through,
     * including lines whose quantity or money is "0", and copies the bill's own total_money into
     * the total row instead of summing the goods.
     */
    public List<DirectCashLogBean> log;

    /**
     * Heading data for the history: title is free text, and time holds the whole span as a single
     * string of the form start~end, so it must be split on ~ to get both ends.
     */
    public static class InfoBean {
        /**
         * title : 兑赠记录
         * time : 2019-05-28~2019-06-04
         */

        public String title;
        public String time;
    }

}
