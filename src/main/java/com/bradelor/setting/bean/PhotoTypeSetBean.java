/*
 * Photo type settings row. The only constructor needs a name.
 */
package com.bradelor.setting.bean;

public class PhotoTypeSetBean {
    public PhotoTypeSetBean(String name) {
        this.name = name;
    }

    public int id;
    public String name;
    public String sort;
    public String inputSort;
}
