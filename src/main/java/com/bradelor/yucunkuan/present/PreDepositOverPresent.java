/*
 * Loads pages of pre-deposit orders for PreDepositOverActivity, filtered by is_pay and an audit
 * time range. Both server errors and codes other than 200 end in the view's getFailInfo.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositOverActivity;
import com.bradelor.yucunkuan.bean.PreDepositBean;

public class PreDepositOverPresent extends XPresent<PreDepositOverActivity> {
    public void preDepositOrderList(int is_pay, int page, String audit_time_start, String audit_time_end) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        // Passes is_pay and the audit time bounds together with the fixed arguments 10 and 2. Only
        // page 1 shows the loading dialog.
        NetWork.preDepositOrderList(is_pay, page, 10, 2, audit_time_start, audit_time_end, new ApiSubscriber<NetResult<PreDepositBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreDepositBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillInfo(data.data, page);
                } else {
                    // A code other than 200 is sent down the same failure path as a network error,
                    // wrapped in a NetError with the server message and 5 as its second argument.
                    getV().getFailInfo(new NetError(data.message, 5));
                }
            }
        }, getV().bindToLifecycle());
    }
}
