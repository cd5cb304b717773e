/*
 * Fetches one page of direct cash history and passes it to the view, or toasts the server message
 * when the code is not 200.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.activity.DirectCashHistoryActivity;
import com.bradelor.display.bean.DirectCashHistory;
import com.bradelor.net.NetWork;

public class DirectCashHistoryPresent extends XPresent<DirectCashHistoryActivity> {

    public void getCashHistory(int page) {
        // This method dismisses a loading dialog but never shows one itself.
        NetWork.getDisplayCashHistory(page, new ApiSubscriber<NetResult<DirectCashHistory>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            // Dismissal happens here rather than in onNext, so it covers both the 200 and the
            // non-200 response. onFail does not dismiss it.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<DirectCashHistory> result) {
                if (result.code == 200) {
                    getV().initView(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
