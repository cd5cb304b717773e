package com.bradelor.shop.bean;

/**
 * Every yes/no filter defaults to -1, so a new bean applies none of them until set.
 */
public class ScreenShopBean {

    public String area_id;// 筛选的区域
    public String channel_id;// 筛选的渠道
    public String line_id;// 筛选的线路
    public String class_id;// 筛选的类别

    // 1是; 0否， -1 不限
    public int prestore = -1;   // 是否预存货
    public int display = -1;    // 是否陈列
    public int premoney = -1;    //是否支持预存款
    public int arrears = -1;    // 是否欠款
    public int is_sale = -1;   // 是否为生客
    public int is_lei = -1;   // 是否为带类客户
    public int is_fun = -1;   // 是否包店


    public String user_id;
}
