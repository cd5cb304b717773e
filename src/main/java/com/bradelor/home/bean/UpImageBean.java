/*
 * One image upload record: image, remark, coordinates, creation time as a long, type id and
 * customer id.
 */
package com.bradelor.home.bean;

public class UpImageBean {

    /**
     * remark : 67
     * latitude : 0
     * create_at : 1678437666765
     * longitude : 0
     * type_id : 11
     */

    public String img;
    public String remark;
    public double latitude;
    public long create_at;
    public double longitude;
    public String type_id;
    public int cust_id;
}
