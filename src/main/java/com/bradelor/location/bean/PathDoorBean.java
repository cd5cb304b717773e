/*
 * Plain holder of three string fields and two int fields, with no behaviour.
 */
package com.bradelor.location.bean;

public class PathDoorBean {
    public String start_time;
    public String end_time;
    public String work_day;
    public int baidu_time;
    public int eye_falg;
}
