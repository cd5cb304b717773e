/*
 * Holds one pre-goods activity's id, name and join period strings.
 */
package com.bradelor.yuncunhuo.bean;

public class PreGoodsActionBean {


    public int id;
    public String name;
    public String join_start_at;
    public String join_end_at;
}
