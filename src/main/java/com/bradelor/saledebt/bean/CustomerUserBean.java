/*
 * Holds a user's name, mobile and id; toString joins name and mobile with a space.
 */
package com.bradelor.saledebt.bean;

public class CustomerUserBean {
    public String user_name;
    public String mobile;
    public int user_id;

    @Override
    public String toString() {
        return user_name + " " + mobile;
    }
}
