/*
 * Plain data holder pairing a user with a department, plus three integer flag fields.
 */
package com.bradelor.setting.bean;

public class SaleUser {
    public int depart_id;
    public String depart_name;
    public int is_able;
    public int is_check;
    public int is_default;
    public int user_id;
    public String user_name;
}
