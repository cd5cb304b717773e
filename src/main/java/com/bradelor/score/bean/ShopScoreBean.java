/*
 * Serializable record of one shop score: customer id and name, creator, check id, integer check
 * score and name.
 */
package com.bradelor.score.bean;

import java.io.Serializable;

public class ShopScoreBean implements Serializable {
    public int cust_id;
    public String cust_name;
    public String id;
    public String create_name;
    public int check_id;
    public String create_id;
    public String create_at;
    public int check_score;
    public String name;
}
