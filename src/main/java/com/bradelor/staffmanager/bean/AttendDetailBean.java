/*
 * Holds one person's attendance detail: an info block of profile strings, and dated entries whose
 * child records give sign type, time, status, an image reference and address.
 */
package com.bradelor.staffmanager.bean;

import java.util.List;

public class AttendDetailBean {

    public InfoBean info;
    public List<ListBean> list;

    public static class InfoBean {
        public String user_name;
        public String user_role;
        public String depart;
        public String mobile;
        public String attend;
        public String user_type_text;
    }

    public static class ListBean {
        public String date;
        /**
         * Records for the entry's date.
         */
        public List<ChildBean> child;

        public static class ChildBean {
            public String sign_type;
            public String sign_time;
            public String status;
            public String img1;
            public String address;
        }
    }
}
