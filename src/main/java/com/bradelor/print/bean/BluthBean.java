package com.bradelor.print.bean;

/**
 * A saved Bluetooth printer (table BLUTH_BEAN, no key): its device name and MAC address.
 */
public class BluthBean {
    public String name;
    public String address;

    public BluthBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public BluthBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
