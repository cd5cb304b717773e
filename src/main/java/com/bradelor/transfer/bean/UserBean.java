/*
 * Holds a total count and a list of User rows.
 */
package com.bradelor.transfer.bean;

import java.util.ArrayList;

public class UserBean{

        public int total;
        public ArrayList<User> rows;
}
