/*
 * Loads two things for UserMonthStatisticsActivity: the selectable years through getSaleMonth, and
 * the monthly sales summary for a chosen year and type through getSaleMonthSummary. Each call
 * shows the loading dialog, passes the reply to the view and sends errors to getFailInfo. Both
 * requests are bound to the activity lifecycle.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.UserMonthStatisticsActivity;
import com.bradelor.summary.bean.MonthSummaryBean;

import java.util.List;

public class UserMonthStatisticsPresent extends XPresent<UserMonthStatisticsActivity> {

    public void getSaleMonthSummary(String year, String type) {
        getV().showLoadingDialog();
        NetWork.getUserSaleMonthSummary(year, type, new ApiSubscriber<NetResult<MonthSummaryBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<MonthSummaryBean> response) {
                getV().dismissLoadingDialog();
                // The whole NetResult goes to the view without checking its code, so setData has
                // to deal with non-200 codes and null data itself.
                getV().setData(response);
            }
        }, getV().bindToLifecycle());
    }

    public void getSaleMonth() {
        getV().showLoadingDialog();
        NetWork.getUserSaleMonthSummaryOption(new ApiSubscriber<NetResult<List<String>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<String>> response) {
                getV().dismissLoadingDialog();
                // Only the data list is passed on, so the view gets null when the reply carries no
                // data.
                getV().setYearList(response.data);
            }
        }, getV().bindToLifecycle());
    }
}
