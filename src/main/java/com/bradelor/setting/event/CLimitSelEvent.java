/*
 * Event posted by both limit fragments. The constructor takes brand, class and user lists but
 * stores none of them, so subscribers get only the event type.
 */
package com.bradelor.setting.event;

import com.bradelor.setting.bean.CommissionSchemeBean;

import java.util.ArrayList;

public class CLimitSelEvent {
    public CLimitSelEvent(ArrayList<CommissionSchemeBean.BrandListBean> brandIdList, ArrayList<CommissionSchemeBean.ClassListBean> classIdList, ArrayList<CommissionSchemeBean.UserListBean> userList) {

    }
}
