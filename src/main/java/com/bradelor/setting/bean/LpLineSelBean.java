/*
 * Line choice with a local check flag.
 */
package com.bradelor.setting.bean;

public class LpLineSelBean {
    public int line_id;  //线路id
    public String line_name;  //线路名称
    public String cust_num;
    public String tian;
    public String sort;
    public boolean isChecked;

    /**
     * Renders as the line name, so text lists show that name.
     */
    @Override
    public String toString() {
        return line_name;
    }
}
