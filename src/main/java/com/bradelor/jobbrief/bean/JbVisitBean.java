/*
 * Response shape for the visit report, nested in three levels. Rows group visits by creation date,
 * each group lists customers as SunBean, and each customer holds detail rows for the actions
 * recorded, with their photos. The summary carries the salesperson, date range and counts.
 */
package com.bradelor.jobbrief.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class JbVisitBean {

    public int total;
    public SumBean sum;
    public List<VisitParent> rows;

    /**
     * VisitParent and SunBean are non-static inner classes, so each instance is bound to an
     * enclosing JbVisitBean and cannot be created without one.
     */
    public class VisitParent {
        public String create_at_format;
        public String create_at;
        public List<SunBean> list;
    }

    public static class SumBean {
        public String depart_name;
        public String user_name;
        public String mobile;
        public String start_time;
        public String end_time;
        public String visit_count;
        public String deliver_count;
        public String line_info;
    }

    public class SunBean {
        public String cust_name;
        public int position;
        public String boss;
        public String mobile;
        public int cust_id;
        public String user_id;
        public String user_name;
        public List<RowsBean> detail;
    }

    public static class RowsBean {
        public String order_id;
        public String order_code;
        public String order_money;
        public String action_type;
        public String action_type_text;
        public int type;
        public String create_at;
        public String cust_id;
        public String cust_name;
        public int order_type;

        public List<PhotoListBean> photo_list;

        public List<String> sale_type;
        public List<String> sale_type_txt;
        /**
         * This list holds Android Drawable objects, unlike the response fields around it.
         */
        public List<Drawable> drawableList;
        public List<String> is_abnormal_type;

        public static class PhotoListBean {
            public String img;
            public String type_name;
        }
    }
}
