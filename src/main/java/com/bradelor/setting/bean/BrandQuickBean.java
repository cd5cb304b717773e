package com.bradelor.setting.bean;

/**
 * The sample sends numbers as quoted strings, while these fields are int or String.
 */
public class BrandQuickBean {
    /**
     * "id": "20669",
     * "pid": "0",
     * "brand_name": "测试符带1",
     * "is_close": "0",
     * "is_close_txt": "启用",
     * "goods_count": "0"
     * "sort":"6666"
     * "type_id":"1"
     */

    public int id;
    public int pid;
    public String brand_name;
    public int is_close;

    public String is_close_txt;
    public int goods_count;
    public int type_id;
    public int sort;
    public boolean isCheck;
}
