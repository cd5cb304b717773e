/*
 * Update check result: download url, note, version, and the int flags is_must and is_display.
 */
package com.bradelor.home.bean;

public class VersionCheckBean {
    public String and_key;//local
    public int is_must;//1
    public String url;
    public String note;//系统优化，提升用户体验！
    public String version;//1.6.7
    public int is_display;//是否显示更新弹窗，0不显示，1显示
}
