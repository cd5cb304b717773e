/*
 * Public-field record holding score, customer, item, class, dealer and creator ids, staff_score
 * and staff_num as strings, and five image URLs.
 */
package com.bradelor.score.bean;

public class SubScoreBean {
    public int score_id;
    public int cust_id;
    public String item_id;
    public String class_id;
    public int dealer_id;
    public String staff_score;
    public String staff_num;
    public String create_id;


    public String img_url1;
    public String img_url2;
    public String img_url3;
    public String img_url4;
    public String img_url5;
}
