package com.bradelor.cangku.bean;

/**
 * A driver of the driver list (getDiverList). The driver picker shows toString(), the name.
 */
public class CarBean {
    private String id;
    private String user_name;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return user_name;
    }
}
