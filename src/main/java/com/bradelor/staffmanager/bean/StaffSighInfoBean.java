package com.bradelor.staffmanager.bean;

/**
 * Holds two label/value pairs, for a name and a phone, all set together by the constructor with no
 * checks.
 */
public class StaffSighInfoBean {
    public String nameTitle;
    public String name;
    public String phoneTitle;
    public String phone;


    public StaffSighInfoBean(String nameTitle, String name, String phoneTitle, String phone) {
        this.nameTitle = nameTitle;
        this.name = name;
        this.phoneTitle = phoneTitle;
        this.phone = phone;
    }
}
