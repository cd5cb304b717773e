/*
 * Commission detail for one person: a header (info), key/value rows for the period (phase_info), a
 * page of add and deduct records (bill_list) and the payment accounts to choose from
 * (payment_account). Each part is parsed from the response key of the same name.
 */
package com.bradelor.statistics.bean;

import com.bradelor.prize.bean.PayType;

import java.util.List;

public class CommissionInfo {

    /**
     * info : {"user_type_text":"业务经理","depart_name":"部门：联想经销商","no_total":"450.00","yes_total":"-2600.00","user_name":"指标名称：联想业务经理","total":"-2150.00","title":"指标名称：联想业务经理","comm_id":16,"depart_id":"2","user_id":"1"}
     * phase_info : [{"phase_id":"1","key":"周期","value":"2019-03 - 2019-03"},{"phase_id":"1","key":"升降比率","value":"10 %"},{"phase_id":"1","key":"指标金额","value":"1,500.00 元"},{"phase_id":"1","key":"加点金额","value":"101.00 元"},{"phase_id":"1","key":"减点金额","value":"3,251.00 元"}]
     * bill_list : {"total":10,"lists":[{"create_at":"2019-12-25","type":1,"code":"16","type_text":"加点","order_money":"0","money":"500.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"17","type_text":"加点","order_money":"0","money":"10200.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"18","type_text":"加点","order_money":"0","money":"400.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"19","type_text":"加点","order_money":"0","money":"1020.00","sale_id":"186"},{"create_at":"2019-12-25","type":1,"code":"20","type_text":"加点","order_money":"0","money":"100.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"3","type_text":"减点","order_money":"171.00","money":"150.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"5","type_text":"减点","order_money":"1700.00","money":"1500.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"6","type_text":"减点","order_money":"0","money":"1.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"7","type_text":"减点","order_money":"1550.00","money":"1550.00","sale_id":"186"},{"create_at":"2019-12-25","type":2,"code":"8","type_text":"减点","order_money":"5200.00","money":"50.00","sale_id":"186"}],"total_money":""}
     * payment_account : [{"id":1,"end_money":"280350.00","name":"现金"},{"id":2,"end_money":"25.00","name":"微信"},{"id":3,"end_money":"1772.00","name":"支付宝"},{"id":4,"end_money":"942.00","name":"工商银行"}]
     */

    public InfoBean info;
    /**
     * Same shape as CommissionInfoDetail: a total count, a total_money and the record list.
     */
    public CommissionInfoDetail bill_list;
    /**
     * Display rows in the order given; each pairs a label such as 周期 with a pre-formatted value
     * such as "1,500.00 元", so the values are text, not numbers.
     */
    public List<CommissionNumBean> phase_info;
    /**
     * Entries carry an id, a balance text and a name, as in the sample.
     */
    public List<PayType> payment_account;

    /**
     * Totals are signed text; in the sample total -2150.00 equals yes_total -2600.00 plus no_total
     * 450.00.
     */
    public static class InfoBean {
        /**
         * user_type_text : 业务经理
         * depart_name : 部门：联想经销商
         * no_total : 450.00
         * yes_total : -2600.00
         * user_name : 指标名称：联想业务经理
         * total : -2150.00
         * title : 指标名称：联想业务经理
         * comm_id : 16
         * depart_id : 2
         * user_id : 1
         */

        public String user_type_text;
        public String mobile;
        public String depart_name;
        public String no_total;
        public String yes_total;
        public String user_name;
        public String total;
        /**
         * title and user_name both hold the same "指标名称：" display text in the sample.
         */
        public String title;
        /**
         * The ids here are int, except user_id, which is kept as text.
         */
        public int comm_id;
        public int depart_id;
        public int dealer_id;
        public String user_id;
    }
}
