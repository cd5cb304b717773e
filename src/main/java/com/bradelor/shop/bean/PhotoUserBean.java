/*
 * String form joins user_name and mobile with a space; a null part prints as "null".
 */
package com.bradelor.shop.bean;

import androidx.annotation.NonNull;

public class PhotoUserBean {
    public String id;
    public String user_name;
    public String mobile;

    @NonNull
    @Override
    public String toString() {
        return user_name + " " + mobile;
    }
}
