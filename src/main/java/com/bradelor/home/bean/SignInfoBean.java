/*
 * Attendance summary for one user and month; the late, absence, leave, normal and other counts are
 * all kept as strings.
 */
package com.bradelor.home.bean;

public class SignInfoBean {
    public String late;
    public String month;
    public String miss_card;
    public String absence;
    public String before;
    public String should;
    public String leave;
    public int id;
    public String normal;
    public String user_name;
}
