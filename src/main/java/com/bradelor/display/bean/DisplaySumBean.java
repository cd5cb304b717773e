/*
 * A named count; getName falls back to user_name when name is null or empty, because
 * TextUtils.isEmpty covers both cases.
 */
package com.bradelor.display.bean;

import android.text.TextUtils;

public class DisplaySumBean {

    /**
     * id : 72
     * name : 能防压胜诉
     * count : 2
     */

    public String id;
    public String name;
    public int count;
    public String user_name;

    // name 为空时用人员名称
    public String getName() {
        return   TextUtils.isEmpty(name)?user_name:name;
    }


}
