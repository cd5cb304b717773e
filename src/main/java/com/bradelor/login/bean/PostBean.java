/*
 * Holds two lists of BaseBean entries: one in post_list, one in indust_list.
 */
package com.bradelor.login.bean;

import com.bradelor.commen.bean.BaseBean;

import java.util.ArrayList;

/*****************
 * 岗位类型bean
 */
public class PostBean {
    public ArrayList<BaseBean> post_list;
    public ArrayList<BaseBean> indust_list;
}
