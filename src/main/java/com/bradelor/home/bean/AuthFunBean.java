/*
 * Plain data holder for one function entry: title, status, message, two time strings and integer
 * ids.
 */
package com.bradelor.home.bean;

public class AuthFunBean {
    public String msg;
    public String time2;
    public String time1;
    public int fun_id;
    public String title;
    public int status;
    public int can_operat;
}
