/*
 * One sign-in entry: who signed, when it was created, and its time fields.
 */
package com.bradelor.shop.bean;

public class ShopSignBean {

    /**
     * id : 1
     * name : 张三
     * create_at : 2021-08-11 15:01
     */

    public int id;
    public String name;
    public String create_at;
    public String shichang;
    public String sign_time;
}
