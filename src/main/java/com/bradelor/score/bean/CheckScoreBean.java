/*
 * Public-field record of a score check: score, customer, item, class, dealer and creator ids, five
 * image URLs, check_num and check_score.
 */
package com.bradelor.score.bean;

public class CheckScoreBean {
    public int score_id;
    public int cust_id;
    public String item_id;
    public String class_id;
    public int dealer_id;
    public String img_url1;
    public String img_url2;
    public String img_url3;
    public String img_url4;
    public String img_url5;

    public String create_id;
    public String check_num;
    public String check_score;

}
