/*
 * One named map point, with boxed longitude and latitude that may be null.
 */
package com.bradelor.commen.bean;

public class BDPlanBean {
    public String name;
    public Double lng;
    public Double lat;
}
