package com.bradelor.setting.bean;

/**
 * id and pid are Strings, while the counts are int.
 */
public class BrandTypeBean {
    /**
     * id : 0
     * name : 全部
     * pid : 0
     * brand_count : 1
     * sel_count : 0
     */

    public String id;
    public String name;
    public String pid;
    public int brand_count;
    public int sel_count;

}
