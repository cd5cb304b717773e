package com.bradelor.shop.bean;

/**
 * One uploaded file: the local file's name and the address it was uploaded to.
 */
public class UpLoadBean {
    public String name;
    public String url;

    public UpLoadBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
