/*
 * Paged list of staff linked to a line.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class LineStaffBean {

    /**
     * total : 1
     * rows : [{"user_id":1,"user_role":"负责人","user_name":"用户","depart_name":"部门"}]
     */

    public String total;
    /**
     * Each row carries the user's role and department names as display text.
     */
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * user_id : 1
         * user_role : 负责人
         * user_name : 用户
         * depart_name : 部门
         */

        public int user_id;
        public String user_role;
        public String user_name;
        public String depart_name;
    }
}
