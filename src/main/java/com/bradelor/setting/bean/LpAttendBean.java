/*
 * Attendance summary whose getters replace missing values with display defaults.
 */
package com.bradelor.setting.bean;

import android.text.TextUtils;

public class LpAttendBean {
    /**
     * attend_name : 自定义班次
     * rest_day :
     * attend_end : 2021-08-31
     */
    private String attend_name;
    private String rest_day;
    private String attend_end;

    /**
     * A null or empty name shows the fixed placeholder text instead.
     */
    public String getAttendName() {
        return TextUtils.isEmpty(attend_name)?"暂无":attend_name;
    }

    /**
     * Missing rest days become an empty string, so callers never get null.
     */
    public String getRestDay() {
        return TextUtils.isEmpty(rest_day)?"":rest_day;
    }

    /**
     * Setter names follow the server field names, while the getters use camel case and apply
     * defaults.
     */
    public void setAttend_name(String attend_name) {
        this.attend_name = attend_name;
    }

    public void setRest_day(String rest_day) {
        this.rest_day = rest_day;
    }

    /**
     * A null or empty end date shows the same placeholder text as the name.
     */
    public String getAttendEnd() {
        return TextUtils.isEmpty(attend_end)?"暂无":attend_end;
    }

    public void setAttend_end(String attend_end) {
        this.attend_end = attend_end;
    }
}
