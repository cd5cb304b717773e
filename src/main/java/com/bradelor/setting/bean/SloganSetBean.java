/*
 * Public-field data holder with an id, a title, creation text and an integer hide flag.
 */
package com.bradelor.setting.bean;

/**
 * 口号设置实体类
 */
public class SloganSetBean {
    public int id;
    public String title;
    public String create_at;
    public int is_hide;
}
