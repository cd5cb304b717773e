/*
 * A public name and value pair, both set through the constructor.
 */
package com.bradelor.goods.bean;

public class NameValueBean {
    public String name;
    public String value;
    public NameValueBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
