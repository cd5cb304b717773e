/*
 * Holds one person's header details (info) and their list of clock-in records (list), with field
 * names matching the response keys.
 */
package com.bradelor.statistics.bean;

import java.util.List;

public class AbnormalDetail {

    public InfoBean info;
    public List<ListBean> list;

    /**
     * Header values come as ready-made display text, for example depart already includes its "部门："
     * prefix in the sample.
     */
    public static class InfoBean {
        /**
         * user_type_text : 业务员
         * depart : 部门：福建一地区一组
         * attend : 考勤类型：整月考勤
         * user_role : 业务员
         */

        public String user_type_text;
        public String depart;
        public String user_name;
        public String mobile;
        public String attend;
        public String user_role;
    }

    /**
     * One clock-in record; on_time is a "yyyy-MM-dd HH:mm" string, and sign and type_text are
     * display labels.
     */
    public static class ListBean {
        /**
         * on_time : 2019-01-07 08:30
         * sign : 上班打卡
         * type_text : 正常
         * remark :
         * is_alert : 0
         * type : 1
         * true_add :
         */

        public String on_time;
        public String sign;
        public String type_text;
        public String remark;
        /**
         * is_alert and type are numeric codes held as int, so the response must give numbers, not
         * text, for them.
         */
        public int is_alert;
        public int type;
        public String true_add;
    }
}
