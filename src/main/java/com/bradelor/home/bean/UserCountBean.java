/*
 * One labelled statistic with value, sub value, unit and a link url, all as strings.
 */
package com.bradelor.home.bean;

public class UserCountBean {
    public String title;
    public String unit;
    public String url;
    public String sub_value;
    public String value;


}
