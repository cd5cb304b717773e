/*
 * Fetches the user list once with no filters (each numeric argument -1, each text argument null)
 * and passes the rows to the bound SummaryQueryActivity through initUsers. The request is tied to
 * that activity's lifecycle.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.SummaryQueryActivity;
import com.bradelor.transfer.bean.UserBean;

public class SummaryQueryPresent extends XPresent<SummaryQueryActivity> {

    public void getUserList() {
        NetWork.getUserList(-1, -1, null, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<UserBean> response) {
                // Rows reach the view only when the server code is 200 and data is present; any
                // other reply leaves the view untouched.
                if (response.code == 200 && response.data != null) {
                    getV().initUsers(response.data.rows);
                }
            }
        }, getV().bindToLifecycle());
    }
}
