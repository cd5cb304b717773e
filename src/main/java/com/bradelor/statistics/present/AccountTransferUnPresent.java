/*
 * Fetches pages of account transfers for the unchecked transfer screen. Results are filtered by
 * date range, keyword, inId, user_id and status. Only the first page shows a loading dialog.
 * fillInfo receives the data together with the requested page number. An unsuccessful result or a
 * transport error both call fillInfoFail, so the screen always hears back.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.AccountTransferUnCheckActivity;
import com.bradelor.statistics.bean.TransferResult;

public class AccountTransferUnPresent extends XPresent<AccountTransferUnCheckActivity> {

    public void getData(int page, String startDate, String endDate, String keyword, String inId, String user_id, int status) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getAccountTransferList(page, startDate, endDate, keyword, inId, user_id, status, new ApiSubscriber<NetResult<TransferResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<TransferResult> result) {
                if (result.isSuccess()) {
                    getV().fillInfo(result.data, page);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

}
