/*
 * Serializable channel id and name with an integer is_rel flag.
 */
package com.bradelor.setting.bean;

import java.io.Serializable;

public class UserChannel implements Serializable {
    public int channel_id;
    public String channel_name;
    public int is_rel;
}
