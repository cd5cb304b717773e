package com.bradelor.display.bean;

/**
 * One display choice. id is a String here though the sample shows a number.
 */
public class DisplaySBean {


    /**
     * id : 70
     * name : 等等
     */

    public String id;
    public String name;
}
