/*
 * Presenter for the visit path screen. It loads the selectable user list and pages of visit path
 * records filtered by user ids, channel, store ids and time. The show flag decides whether
 * getUserList gives any loading or failure feedback. getVisitPath passes the page number back on
 * both success and failure so the view can tell a first load from a later page.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.activity.VisitPathActivity;
import com.bradelor.staffmanager.bean.VisitPath;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.List;

public class VisitPathPresent extends XPresent<VisitPathActivity> {

    public void getUserList(boolean show) {
        if (show)
            getV().showLoadingDialog();
        NetWork.getVisitUserList(new ApiSubscriber<NetResult<List<User>>>() {
            @Override
            public void onFail(NetError error) {
                // With show false a failure produces no call on the view at all.
                if (show) {
                    getV().dismissLoadingDialog();
                    getV().getUserListFail();
                }
            }

            @Override
            public void onNext(NetResult<List<User>> data) {
                if (show) {
                    getV().dismissLoadingDialog();
                }
                // A reply that isn't a success is dropped without any message. The show flag is
                // forwarded so the view knows how the list was requested.
                if (data.isSuccess()) {
                    getV().setUserList(data.data, show);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getVisitPath(String userIds, String channel, String storeIds, String time, int page) {
        // Only the first page shows the loading dialog, so later pages load without one.
        if (page == 1)
            getV().showLoadingDialog();
        NetWork.getVisitPathList(userIds, channel, storeIds, time, page, new ApiSubscriber<NetResult<ArrayList<VisitPath>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error, page);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitPath>> data) {
                // The data is passed on without checking the result code. The view receives the
                // page number to decide how to merge it.
                getV().setVisitPath(page, data.data);
            }
        }, getV().bindToLifecycle());
    }
}
