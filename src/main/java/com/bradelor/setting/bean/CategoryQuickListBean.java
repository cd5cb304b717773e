/*
 * Quick-pick category row with a local check flag.
 */
package com.bradelor.setting.bean;

public class CategoryQuickListBean {

    /**
     * id : 13
     * class_name : 95性感126
     * is_close_txt : 停用
     * is_close : 1
     */

    public String id;
    public String class_name;
    public String is_close_txt;


    public boolean isCheck;

    /**
     * Prints all four fields, including the UI check flag, so a logged list shows which rows are
     * selected.
     */
    @Override
    public String toString() {
        return "CategoryQuickListBean{" +
                "id='" + id + '\'' +
                ", class_name='" + class_name + '\'' +
                ", is_close_txt='" + is_close_txt + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
