package com.bradelor.shop.bean;

/**
 * One user row: user_id and depart_id are numbers, while the names stay strings.
 */
public class ShopUserBean {


    /**
     * user_name : 王五
     * user_id : 5
     * is_able : 1
     */

    public String user_name;
    public int user_id;
    public int is_able;
    public int depart_id; //部门id 1-3代表3级部门
    public String depart_name;
    public int is_check;//不可移除
}
