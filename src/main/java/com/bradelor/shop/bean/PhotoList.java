/*
 * Per-customer photo summary holding four photo fields as strings.
 */
package com.bradelor.shop.bean;

public class PhotoList {
    public int  cust_id;
    public String cust_name;
    public String tiele_img ;//: 抬头照
    public String visit_img;//: 拜访照，
    public String display_img;//陈列照
    public String last;//上次陈列照

}
