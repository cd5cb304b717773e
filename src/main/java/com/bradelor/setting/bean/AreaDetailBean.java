package com.bradelor.setting.bean;

/**
 * Flat detail record; unlike AreaBean it carries no children.
 */
public class AreaDetailBean {

    /**
     * id : 1
     * area_name : 三级测试
     * area_remark :
     * area_parent : 2
     * is_closed : 0
     */

    public int id;
    public String area_name;
    public String area_remark;
    public int area_parent;
    public int is_closed;
}
