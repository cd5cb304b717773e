/*
 * Models an unreconciled summary. res_out groups customers by type, each group with a total.
 * receiv groups receipts by payment type, each group with a total and a real total, then by
 * customer, then down to the order lines under each customer.
 */
package com.bradelor.reconciliation.bean;

import java.util.List;

public class ReconciliationUnBillsBean {

    public ResInfoBean res_info;

    public List<ResOutBean> res_out;

    public List<ReceivBean> receiv;

    public static class ResInfoBean {
        public String user_id;
        public String name;
        public String roles;
        public String times;
    }

    public static class ResOutBean {
        public String total;
        public int type;
        public String type_text;
        public List<ListBean> list;

        public static class ListBean {
            public String cust_name;
        }
    }

    /**
     * A receipt group: total holds the amount due, real_total the amount actually received.
     */
    public static class ReceivBean {
        public String total;
        public int paid_type;
        public String type_text;
        public int type;
        public String real_total;
        public List<ListBeanX> list;

        /**
         * One customer inside a receipt group, with that customer's order lines in sub.
         */
        public static class ListBeanX {
            public String cust_name;
            public List<SubBean> sub;

            public static class SubBean {
                /**
                 * Declared as Object, as is cust_name below, so any JSON value type is accepted;
                 * callers must check the runtime type before using it.
                 */
                public Object cust_id;
                public Object cust_name;
                public String order_ori_id;
                public String order_ori_code;
                public String receiv_money;
                public String real_receiv_money;
                public int paid_type;
            }
        }
    }
}
