/*
 * Requests a user's reconciliation log for the six months up to now. On a 200 response it shows
 * the result together with the time the request started; on any other code it shows the server's
 * message.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.activity.ReconciliationQueryActivity;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;

public class ReconciliationQueryPresent extends XPresent<ReconciliationQueryActivity> {
    public void saleDzLog(String userId) {
        String start = TimeUtils.getMonthBefore(6, "");
        String end = TimeUtils.getDateTime();
        // Captured before the request so that the time displayed is when the query was made, not
        // when the response arrived.
        final long currentTimeMillis = System.currentTimeMillis();
        getV().showLoadingDialog();
        NetWork.saleDzLog(-1, -1, userId, start, end, 1, new ApiSubscriber<NetResult<ReconciliationQueryBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReconciliationQueryBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // The timestamp is formatted from the captured milliseconds, so a slow
                    // response does not change it.
                    getV().showInfo(result.data, Kits.Date.getYmdhms(currentTimeMillis));
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
