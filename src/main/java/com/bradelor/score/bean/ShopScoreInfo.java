/*
 * Holds one shop score record with its ShopScoreClassBean list, readable both through public
 * fields and through getters and setters that read and write those same fields.
 */
package com.bradelor.score.bean;

import java.util.ArrayList;

public class ShopScoreInfo {

    /**
     * A boxed Long, so it stays null until set, unlike the int and String fields, which start at 0
     * or the empty string.
     */
    public Long id;
    /**
     * String fields start empty, so a no-arg instance has no null text fields; the scores are kept
     * as strings.
     */
    public String score_id = "";
    public int cust_id = 0;
    public String create_name = "";
    public String check_name = "";
    public String check_at = "";
    public String create_at = "";
    public String name = "";
    public String staff_score = "";
    public String check_score = "";
    /**
     * Null until set; the getter and setter pass the list by reference, so edits to it change this
     * record.
     */
    public ArrayList<ShopScoreClassBean> class_info;

    /**
     * Leaves every field at its initializer value.
     */
    public ShopScoreInfo() {
    }

    /**
     * Assigns every argument as given; passing null for a string replaces its empty default.
     */
    public ShopScoreInfo(Long id, String score_id, int cust_id, String create_name, String check_name, String check_at, String create_at,
                         String name, String staff_score, String check_score,
                         ArrayList<ShopScoreClassBean> class_info) {
        this.id = id;
        this.score_id = score_id;
        this.cust_id = cust_id;
        this.create_name = create_name;
        this.check_name = check_name;
        this.check_at = check_at;
        this.create_at = create_at;
        this.name = name;
        this.staff_score = staff_score;
        this.check_score = check_score;
        this.class_info = class_info;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScore_id() {
        return score_id;
    }

    public void setScore_id(String score_id) {
        this.score_id = score_id;
    }

    public int getCust_id() {
        return cust_id;
    }

    public void setCust_id(int cust_id) {
        this.cust_id = cust_id;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getCheck_at() {
        return check_at;
    }

    public void setCheck_at(String check_at) {
        this.check_at = check_at;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaff_score() {
        return staff_score;
    }

    public void setStaff_score(String staff_score) {
        this.staff_score = staff_score;
    }

    public String getCheck_score() {
        return check_score;
    }

    public void setCheck_score(String check_score) {
        this.check_score = check_score;
    }

    public ArrayList<ShopScoreClassBean> getClass_info() {
        return class_info;
    }

    public void setClass_info(ArrayList<ShopScoreClassBean> class_info) {
        this.class_info = class_info;
    }


}
