/*
 * One sign record: creation time, status code and text, image and address.
 */
package com.bradelor.home.bean;

public class SignListBean {
    public String create_at;
    public String status_text;
    public int status;
    public String img;
    public String address;
}
