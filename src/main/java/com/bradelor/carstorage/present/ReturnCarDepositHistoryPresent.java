/*
 * Loads one page of return-order history for a date range and hands it to the view together with
 * the page number.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.ReturnCarDepositHistoryActivity;
import com.bradelor.carstorage.bean.ReturnOrder;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class ReturnCarDepositHistoryPresent extends XPresent<ReturnCarDepositHistoryActivity> {
    /**
     * 获取历史退库单列表
     * @param start_date 开始时间
     * @param end_date 结束时间
     */
    public void getHistory(String start_date, String end_date, int page) {
        // Only the first page shows the loading dialog, so later pages load without it; onNext
        // dismisses it for every page.
        if (page == 1)
            getV().showLoadingDialog();
        NetWork.getReturnHistory(start_date, end_date, page, new ApiSubscriber<NetResult<ArrayList<ReturnOrder>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<ReturnOrder>> data) {
                getV().dismissLoadingDialog();
                // A non-200 code is reported through getFailInfo with the server message, the same
                // path a network failure takes.
                if (data.code==200){
                    ArrayList<ReturnOrder> list=data.data;
                    getV().fillList(list, page);
                }else {
                    getV().getFailInfo(new NetError(data.message, 4));
                }
            }
        },getV().bindToLifecycle());
    }
}
