/*
 * Wraps a list of notice entries together with a poster string.
 */
package com.bradelor.home.bean;

import java.util.ArrayList;

public class NoticeNewBean {
    public ArrayList<NoticeBean> list;
    public String poster;
}
