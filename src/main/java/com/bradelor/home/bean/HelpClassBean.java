/*
 * Plain data holder pairing an integer id with the andriod string.
 */
package com.bradelor.home.bean;

public class HelpClassBean {
    public int id;
    public String andriod;
}
