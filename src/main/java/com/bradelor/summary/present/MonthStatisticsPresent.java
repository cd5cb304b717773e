/*
 * Supplies a monthly sales statistics screen with a staff list for filtering and a per-year
 * summary, both fetched from the network and pushed to the view.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.summary.activity.MonthStatisticsActivity;
import com.bradelor.summary.bean.MonthSummaryBean;

import java.util.ArrayList;

public class MonthStatisticsPresent extends XPresent<MonthStatisticsActivity> {
    public void getStaffList() {
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {

            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                // Only code 200 reaches the view. Other codes and failures leave the staff list
                // unchanged.
                if (result.code == 200)
                    getV().setStaffList(result);
            }
        }, getV().bindToLifecycle());
    }

    public void getSaleMonthSummary(String year, String type, int staffId) {
        getV().showLoadingDialog();
        NetWork.getSaleMonthSummary(year, type, staffId, new ApiSubscriber<NetResult<MonthSummaryBean>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<MonthSummaryBean> result) {
                getV().dismissLoadingDialog();
                // The whole NetResult is handed over without a code check, so the view must tell
                // success from error itself.
                getV().setData(result);
            }
        }, getV().bindToLifecycle());
    }
}
