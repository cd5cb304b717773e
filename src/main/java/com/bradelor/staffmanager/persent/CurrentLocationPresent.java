/*
 * Backs the current-location screen with two requests: search fetches one user's location by id,
 * and getUserList fetches users matching a filter. Failures and non-200 replies appear as toasts
 * rather than view callbacks. Both requests are bound to the activity's lifecycle.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.activity.CurrentLocationActivity;
import com.bradelor.staffmanager.bean.UserLocation;
import com.bradelor.transfer.bean.UserBean;

public class CurrentLocationPresent extends XPresent<CurrentLocationActivity> {
    public void search(String id) {
        NetWork.getUserLocation(id, new ApiSubscriber<NetResult<UserLocation>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<UserLocation> result) {
                // Code 200 hands the location to the activity, and any other code toasts the
                // server message.
                if (result.code == 200) {
                    getV().updateLocaation(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList(String filter) {
        // The dialog is dismissed in onComplete or onFail below, not in onNext.
        getV().showLoadingDialog();
        // Apart from the filter, these arguments are the same ones StaffPathPresent passes to
        // getUserList.
        NetWork.getUserList(0, -1, filter, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                // The base subscriber's completion handling runs before the dialog is closed, so a
                // successful reply dismisses it when the stream ends.
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<UserBean> bean) {
                if (bean.code == 200) {
                    // A 200 reply with no data is treated like a failure and its message is
                    // toasted, so initUsers only ever receives rows from a non-null body.
                    if (bean.data != null) {
                        getV().initUsers(bean.data.rows);
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
