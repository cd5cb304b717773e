/*
 * Serializable plain data holder for app info such as owner, phone, help and download links,
 * version and the is_new flag.
 */
package com.bradelor.home.bean;

import java.io.Serializable;

public class AppInfoBean implements Serializable {
    public int is_new;
    public String owner;
    public String tel;
    public String url;
    public String url_help;
    public String version;

}
