/*
 * Holds only an integer id, set directly through the public field.
 */
package com.bradelor.setting.bean;

public class StaffSetCreateBean {
    public int id;
}
