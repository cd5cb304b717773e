/*
 * One uploaded image: its address and a description, serialized to JSON by buildImg.
 */
package com.bradelor.money.bean;

public class UpImage {
    public String img;
    public String desc;
}
