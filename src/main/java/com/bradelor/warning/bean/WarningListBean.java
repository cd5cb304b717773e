/*
 * One entry of a warning list, holding a display name, icon resource, count text and type.
 */
package com.bradelor.warning.bean;

public class WarningListBean {
    public String name;
    public String num;
    public String type;
    public int img_res;

    public WarningListBean(String name, int img_res, String num, String type) {
        this.name = name;
        this.img_res = img_res;
        this.num = num;
        this.type = type;
    }

    /**
     * Returns "正在计算" followed by the name; num is not part of the text.
     */
    @Override
    public String toString() {
        return "正在计算" + name;
    }
}
