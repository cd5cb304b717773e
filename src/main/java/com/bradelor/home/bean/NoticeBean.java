/*
 * Plain data holder for one notice: title, type, read flag, creation time and parameter string.
 */
package com.bradelor.home.bean;

public class NoticeBean {
    public String param;
    public int is_read;
    public int type;
    public String create_at;
    public String title;
    public int id;
    public int url;
}
