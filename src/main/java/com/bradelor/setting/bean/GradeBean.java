/*
 * Customer grade settings row that renders as its class name.
 */
package com.bradelor.setting.bean;

public class GradeBean {
    /**
     * id : 7
     * class_name : 店面面面
     * class_remark :
     * is_closed_text : 停用
     * sort_order : 1
     * is_closed : 1
     * class_level : 5
     * warn_time : 12
     * visit_cycle : 12
     * warn_money : 1
     */

    public int id;
    public String class_name;
    public String class_remark;
    public String is_closed_text;
    /**
     * sort_order is the server value, and inputSort holds the user's edited order.
     */
    public String sort_order;
    public String inputSort;
    public int is_closed;
    public int class_level;
    /**
     * The warning and cycle values arrive as Strings and need parsing before numeric use.
     */
    public String warn_time;
    public String visit_cycle;
    public String warn_money;

    /**
     * Returns class_name, so anything that renders this object as text shows the grade name.
     */
    @Override
    public String toString() {
        return class_name;
    }
}
