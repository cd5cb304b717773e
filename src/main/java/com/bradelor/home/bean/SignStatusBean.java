/*
 * Serializable sign state: status chooses which sign button to show, alongside shift and times
 * counts.
 */
package com.bradelor.home.bean;

import java.io.Serializable;

public class SignStatusBean implements Serializable {
    public int status;//0:显示签到按钮  1:显示签退按钮  2:显示签到按钮，但不可点击(当天签到的次数已达到允许)
    public int ab_str;
    public int shift;
    public int sign_times;
    public int un_times;
}
