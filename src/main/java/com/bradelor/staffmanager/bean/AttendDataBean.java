/*
 * Holds one page of sign records: a total count kept as a string, and the rows as SignInfoBean.
 */
package com.bradelor.staffmanager.bean;

import com.bradelor.home.bean.SignInfoBean;

import java.util.List;

public class AttendDataBean {
    public String total;
    public List<SignInfoBean> rows;
}
