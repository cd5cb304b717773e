/*
 * Generic holder that pairs an int total and a check_score string with a list of rows of type T.
 */
package com.bradelor.prize.bean;

import java.util.ArrayList;

public class BaseBean<T> {
    public int total;
    public String check_score;
    public ArrayList<T> rows;
}
