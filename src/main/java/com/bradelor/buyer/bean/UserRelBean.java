package com.bradelor.buyer.bean;

/**
 * A staff member from the user list (userRelList), offered in the filter pop-ups; the pop-up
 * shows toString().
 */
public class UserRelBean {
    public int user_id;
    public String user_name;

    public UserRelBean() {
    }

    public UserRelBean(int user_id, String user_name) {
        this.user_id = user_id;
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return user_name;
    }
}
