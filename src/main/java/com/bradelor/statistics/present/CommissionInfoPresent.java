/*
 * Fetches commission statistics for one user, and the detail of one commission for that user. Both
 * results go to the screen's initInfo overloads. The one-argument version shows no dialog. It
 * calls getInfoFail and shows a toast on a transport error or a non-200 code. The two-argument
 * version shows a loading dialog and does its cleanup in onComplete.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.CommissionStatisticsInfoActivity;
import com.bradelor.statistics.bean.CommissionInfo;
import com.bradelor.statistics.bean.CommissionInfoDetail;

public class CommissionInfoPresent extends XPresent<CommissionStatisticsInfoActivity> {
    public void getCommissionInfo(String userId) {
        NetWork.getCommissionInfo(userId, new ApiSubscriber<NetResult<CommissionInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getInfoFail();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<CommissionInfo> result) {
                if (result.code == 200) {
                    getV().initInfo(result.data);
                } else {
                    getV().getInfoFail();
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * This overload adds the commission id and calls the detail request, so the screen gets a
     * CommissionInfoDetail rather than a CommissionInfo.
     */
    public void getCommissionInfo(String commId, String userId) {
        getV().showLoadingDialog();
        NetWork.getCommissionInfoDetail(commId, userId, new ApiSubscriber<NetResult<CommissionInfoDetail>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());

            }

            // Cleanup sits in onComplete, so getInfoFail and dismissLoadingDialog run after onNext
            // has handled the result, whatever its code was.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().getInfoFail();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<CommissionInfoDetail> result) {
                // Only code 200 reaches initInfo. Any other code shows the server message as a
                // toast.
                if (result.code == 200) {
                    getV().initInfo(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
