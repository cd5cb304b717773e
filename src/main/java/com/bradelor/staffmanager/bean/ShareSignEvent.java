/*
 * Groups a list of SignInfoBean records with company and name strings.
 */
package com.bradelor.staffmanager.bean;

import com.bradelor.home.bean.SignInfoBean;

import java.util.List;

public class ShareSignEvent {
    public List<SignInfoBean> list;
    public String company;
    public String name;

}
