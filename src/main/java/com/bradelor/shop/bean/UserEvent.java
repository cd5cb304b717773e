/*
 * Carries a list of photo users as one event object.
 */
package com.bradelor.shop.bean;

import java.util.List;

public class UserEvent {

    public UserEvent(List<PhotoUserBean> users) {
        this.users = users;
    }

    public List<PhotoUserBean> users;

}
