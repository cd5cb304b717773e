/*
 * User profile with identity, contact and role fields, plus nested depot, department, role and
 * permission objects. Most scalar fields are strings, including flags and ids; only dealer_id and
 * the three price and cost flags are ints. Comparisons must match each field's type.
 */
package com.bradelor.home.bean;

import java.util.List;

public class UserInfo {
    public String password;
    public String user_name;
    public String is_admin;
    public String user_code;
    public String role_ids_title;
    public String address;
    public String sex;
    public String user_job;
    public String wx_id;
    public String update_at;
    public String login_user;
    public String create_at;
    public String mobile;
    public String friends_mobiel;
    public String id;
    public String depart_id;
    /**
     * This is an int, while the nested beans keep dealer_id as a String, so comparing them needs a
     * conversion.
     */
    public int dealer_id;
    public String line_start;
    public String push_id;
    public String delete_at;
    public String is_staff;
    public String depart_name;
    public String remark;
    public String attend_id;
    public String account_status;
    public String sort;
    public String idcard;
    public String is_close;
    public String friends_name;
    public String add_id;
    public String is_driver;
    public int is_edit_price;
    public int is_edit_price_allot;
    public int cost_flag;//0或1

    /**
     * Codes are strings, so a driver check compares against "1", not the number 1.
     */
    public List<String> user_type;//1-司机,2-访销,3-销售,4-客户
    public List<DealerUserRoleBean> dealerUserRole;
    public List<String> role_ids;//["1","2"]

    public DepotInfoBean depotInfo;
    public UserDepartBean userDepart;
    public AuthNodesBean auth_nodes;


    /**
     * Depot tied to the user. It carries the same fields as CarStock plus a limit-order flag and
     * coordinates, all as strings.
     */
    public static class DepotInfoBean {
        public String create_at;
        public String is_close;
        public String depot_code;
        public String depot_remark;
        public String sort_order;
        public String delete_at;
        public String depot_name;
        public String id;
        public String is_minus;
        public String allot_money;
        public String depot_carno;
        public String depot_address;
        public String driver_id;
        public String dealer_id;
        public String is_allot;
        public String update_at;
        public String depot_phone;

        public String is_limit_order;//1-客户选择库存后是否自动滤除超出可下单数量的数据?1=是;0=否
        public String latitude;
        public String longitude;
    }

    /**
     * The user's department with code, grade, parent id and manager id, all strings.
     */
    public static class UserDepartBean {
        public String create_at;
        public String add_id;
        public String depart_code;
        public String delete_at;
        public String pid;
        public String depart_name;
        public String is_close;
        public String depart_grade;
        public String id;
        public String remark;
        public String manage_id;
        public String dealer_id;
        public String update_at;
    }

    /**
     * Permission holder whose only field is a list of api strings.
     */
    public static class AuthNodesBean {
        public List<String> api;
    }

    /**
     * One role of the user with title, sort keys, parent id and status, all as strings.
     */
    public static class DealerUserRoleBean {
        public String create_at;
        public String update_id;
        public String delete_at;
        public String sort;
        public String title;
        public String app_sort;
        public String id;
        public String is_system;
        public String parent_id;
        public String desc;
        public String delete_id;
        public String status;
        public String update_at;
        public String dealer_id;
        public String create_id;
    }
}
