package com.bradelor.cangku.bean;

import java.io.Serializable;

/**
 * Serializable, so instances can be put in a Bundle or Intent extras. Each auth flag uses 0 and 1
 * as described above.
 */
public class AuthorityBean implements Serializable {
    /**
     * id : 员工ID
     * user_name : 员工名称
     * mobile : 登录手机号
     * is_default : 0：子账号 1：默认账号
     * role : 职位
     * auth_1 : 0:关闭  1：开启  经营看板
     * auth_2 : 客户生意
     * auth_3 : 单据流转
     * auth_4 : 我要订货
     * auth_5 : 电话访销
     * auth_6 : 办公
     * auth_7 : 出入库
     * auth_8 : 收支
     * auth_all : 是否拥有全部权限 1：是 0：否
     */

    public String id;
    public String user_name;
    public String mobile;
    public int is_default;
    public String role;
    /**
     * Values follow the 0/1 rule noted for auth_1.
     */
    public int auth_1;
    public int auth_2;
    public int auth_3;
    public int auth_4;
    public int auth_5;
    public int auth_6;
    public int auth_7;
    public int auth_8;
    public int auth_all;
}
