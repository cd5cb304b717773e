/*
 * Staff member record holding contact numbers, the department, type and role lists, and area ids
 * with their display names. It also keeps an assigned depot, an arrears limit kept as a string and
 * integer permission flags.
 */
package com.bradelor.setting.bean;

import java.util.List;

/**
 * 员工详情
 */
public class UserInfoBean {
    public int user_id;
    public String user_name;
    public String mobile;
    public String office_mobile;
    public int depart_id;
    public String depart_name;
    public List<String> user_type;
    public String login_user;
    public String user_job;
    public String remark;//备注
    public String roles;
    public List<String> role_ids;
    public List<String> area_ids;//手机区域id集合
    public String areas;//手机区域名称
    public DepotBean depot;//所属仓库
    public String arrears_limit;//赊欠限额
    public int is_edit_price;//是否有改价权限
    public int is_edit_price_allot;//是否有修改调拨单配送价权限
    public int account_status;

    /**
     * Depot id and name, both held as strings.
     */
    public static class DepotBean {
        public String depot_id;
        public String depot_name;
    }
}
