/*
 * Department record with parent name, manager, counts and close status. It nests the department's
 * users, and each user has role, account and close fields plus a boolean isCheck.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class UserDepartBean {
    public int depart_grade;
    public String depart_name;
    public String depart_pname;
    public String manage_name;
    /**
     * StaffParentNode wraps this record and StaffChildNode wraps each of these users.
     */
    public List<UserBean> user;
    public int id;
    public int stopCount;
    public int pid;
    public int is_close;
    public String is_close_text;
    public String depart_txt;

    public static class UserBean {
        public int id;
        public String user_name;
        /**
         * 用户的角色
         */
        public String user_role;
        public int is_close;
        public String is_close_text;
        public String account;
        public int account_status;
        public int depart_id;
        public int is_admin;
        public boolean isCheck;
    }
}
