/*
 * Loads the staff return statistics detail for a date range and hands it to the activity. The
 * loading dialog opens before the request, and onComplete closes it and stops the activity's
 * swipe-refresh indicator. Non-200 codes show a toast, and failures go to getFailInfo.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.StaffReturnStatisticsDetaiActivity;
import com.bradelor.statistics.bean.ReturnStatisticsDetail;

public class StaffReturnStatisticsDetailPresent extends XPresent<StaffReturnStatisticsDetaiActivity> {

    public void getStaticsDetail(String start, String end) {
        getV().showLoadingDialog();
        NetWork.getReturnStaticsDetail(start, end, new ApiSubscriber<NetResult<ReturnStatisticsDetail>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
                // Reads the activity's swipe field directly, so that view must be set up before
                // any request completes.
                getV().swipe.setRefreshing(false);
            }

            @Override
            public void onNext(NetResult<ReturnStatisticsDetail> result) {
                if (result.code == 200) {
                    getV().initStaticsDetail(result.data);
                } else
                    ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }
}
