/*
 * Serializable class id and name with an integer is_rel flag.
 */
package com.bradelor.setting.bean;

import java.io.Serializable;

public class UserClass implements Serializable {
    public int class_id;
    public String class_name;
    public int is_rel;
}
