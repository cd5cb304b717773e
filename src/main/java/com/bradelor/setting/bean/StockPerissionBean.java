/*
 * Data holder for one user's summary and a list of depot entries, each with integer permission
 * fields auth_all and auth_1 through auth_8 plus a default flag.
 */
package com.bradelor.setting.bean;

import java.util.List;

public class StockPerissionBean {
    public UserInfo user_info;
    public List<ListBean> list;

    public static class UserInfo {
        public String user_id;
        public String user_name;
        public String mobile;
        public String depart_name;
        public String roles;
    }

    /**
     * Each entry carries one depot's id, name, type and flags.
     */
    public static class ListBean {
        public int depot_id;
        public String depot_name;
        public int depot_type;
        public int is_default;
        public int auth_all;
        public int auth_1;
        public int auth_2;
        public int auth_3;
        public int auth_4;
        public int auth_5;
        public int auth_6;
        public int auth_7;
        public int auth_8;
    }
}
