/*
 * Serves the staff-path screen with two requests: getSearchHistory loads previously searched
 * users, and getUserList searches users by a filter. Both show the loading dialog, close it in
 * onNext and report through StaffPathActivity callbacks. Each request is bound to the activity's
 * lifecycle.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.activity.StaffPathActivity;
import com.bradelor.transfer.bean.UserBean;

import java.util.ArrayList;

public class StaffPathPresent extends XPresent<StaffPathActivity> {
    public void getSearchHistory() {
        getV().showLoadingDialog();
        NetWork.getUserPathHistory(new ApiSubscriber<NetResult<ArrayList<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<UserRelBean>> bean) {
                getV().dismissLoadingDialog();
                // Non-200 history replies are ignored without a message, and initHistory runs only
                // on success.
                if (bean.code == 200) {
                    getV().initHistory(bean.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * isClick plays no part in the request and is only handed back to initUsers along with the
     * results.
     */
    public void getUserList(String filter, boolean isClick) {
        getV().showLoadingDialog();
        NetWork.getUserList(0, -1, filter, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    // A 200 reply with a null body is reported through showMsg, the same as a
                    // non-200 reply.
                    if (bean.data != null) {
                        getV().initUsers(bean.data.rows, isClick);
                    } else {
                        getV().showMsg(bean.message);
                    }
                } else {
                    getV().showMsg(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
