/*
 * Department with the users under it, used as the data behind the tree nodes.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class LpListBean {

    /**
     * depart_id : 1
     * depart_name : 部门
     * user_list : [{"user_id":1,"user_name":"用户","line_num":"12"}]
     */

    public int depart_id;
    public String depart_name;
    public List<UserListBean> user_list;

    /**
     * User under a department. line_num arrives as a String.
     */
    public static class UserListBean {
        /**
         * user_id : 1
         * user_name : 用户
         * line_num : 12
         */

        public int user_id;
        public String user_name;
        public String line_num;
    }
}
