/*
 * Event that carries the categories checked in CLimitClassFragment to any EventBus subscriber.
 */
package com.bradelor.setting.event;

import com.bradelor.setting.bean.CommissionSchemeBean;

import java.util.ArrayList;

public class ClassSelEvent {
    public ArrayList<CommissionSchemeBean.ClassListBean> classIdList;

    public ClassSelEvent(ArrayList<CommissionSchemeBean.ClassListBean> classIdList) {
        this.classIdList = classIdList;
    }
}
