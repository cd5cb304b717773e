/*
 * One page of an account ledger: the count of all matching rows, the opening, closing, incoming
 * and outgoing totals, and the rows of this page. All amounts are kept as text with their sign,
 * for example out_money "-251.00".
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class AccountListBean {
    /**
     * total : 42
     * begin_money : 84164279.36
     * end_money : 333.00
     * in_money : 300.00
     * out_money : -251.00
     * rows : [{"id":"96","dp_type":"4","money":"200.00","dp_id":"8","dpd_create_at":"2020-01-10 14:57:32","type_text":"进账","dp_type_text":"预收款","dpd_type":"1"},{"id":"96","dp_type":"4","money":"100.00","dp_id":"8","dpd_create_at":"2020-01-10 14:57:32","type_text":"进账","dp_type_text":"预收款","dpd_type":"1"},{"id":"96","dp_type":"4","money":"-250.00","dp_id":"8","dpd_create_at":"2020-01-10 14:45:45","type_text":"出账","dp_type_text":"预收款","dpd_type":"2"},{"id":"96","dp_type":"4","money":"-1.00","dp_id":"8","dpd_create_at":"2020-01-10 14:43:33","type_text":"出账","dp_type_text":"预收款","dpd_type":"2"},{"id":"95","dp_type":"3","money":"-80.00","dp_id":"241","dpd_create_at":"2020-01-10 14:03:45","type_text":"出账","dp_type_text":"营销费用","dpd_type":"2"},{"id":"95","dp_type":"3","money":"100.00","dp_id":"241","dpd_create_at":"2020-01-10 13:59:54","type_text":"进账","dp_type_text":"营销费用","dpd_type":"1"},{"id":"18312992","dp_type":"5","money":"164920.06","dp_id":"271","dpd_create_at":"2020-01-08 18:30:11","type_text":"进账","dp_type_text":"订单收款","dpd_type":"1"},{"id":"17655465","dp_type":"5","money":"24.42","dp_id":"277","dpd_create_at":"2020-01-08 15:21:46","type_text":"进账","dp_type_text":"订单收款","dpd_type":"1"},{"id":"17655464","dp_type":"5","money":"21.25","dp_id":"277","dpd_create_at":"2020-01-08 14:55:20","type_text":"进账","dp_type_text":"订单收款","dpd_type":"1"},{"id":"17655463","dp_type":"5","money":"11.27","dp_id":"277","dpd_create_at":"2020-01-08 14:40:38","type_text":"进账","dp_type_text":"订单收款","dpd_type":"1"}]
     */

    public int total;
    public String begin_money;
    public String end_money;
    public String in_money;
    public String out_money;
    /**
     * Ordered newest first in the sample, by dpd_create_at.
     */
    public List<RowsBean> rows;

    /**
     * Every field is text, including ids and codes, so callers must parse any that they compare or
     * sum. In the sample, dpd_type "1" goes with type_text 进账 and a positive money, and "2" goes
     * with 出账 and a negative money such as "-250.00".
     */
    public static class RowsBean {
        /**
         * id : 96
         * dp_type : 4
         * money : 200.00
         * dp_id : 8
         * dpd_create_at : 2020-01-10 14:57:32
         * type_text : 进账
         * dp_type_text : 预收款
         * dpd_type : 1
         */

        public String id;
        public String dp_type;
        public String money;
        public String dp_id;
        public String dpd_create_at;
        public String type_text;
        public String dp_type_text;
        public String dpd_type;
    }
}
