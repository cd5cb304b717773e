/*
 * Supplies a staff sales statistics screen with its data and filter lists. getSaleStatics loads
 * one page of results and returns the page number to the view on success and on failure.
 * getStaffList and getDepartList fill the staff and department pickers. Only getStaffList shows a
 * loading dialog, and only getSaleStatics tells the view about non-200 replies.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.StaffSaleStatisticsActivity;
import com.bradelor.statistics.bean.SaleStatistics;

import java.util.ArrayList;

public class StaffSaleStatisticsPresent extends XPresent<StaffSaleStatisticsActivity> {
    /**
     * sortType and staffNo pass straight into the request. The page is final so the subscriber can
     * capture it, and it comes back as the second argument in both callbacks.
     */
    public void getSaleStatics(final int page, String start, String end, String depId, String staffNo, int sortType) {
        NetWork.getSaleStatics(page, start, end, depId, staffNo, sortType, new ApiSubscriber<NetResult<SaleStatistics>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error.getMessage(), page);
            }

            @Override
            public void onNext(NetResult<SaleStatistics> result) {
                if (result.code == 200) {
                    getV().initStatics(result.data, page);
                } else
                    getV().getFailInfo(result.message, page);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads staff for the given id. The dialog is dismissed in onComplete, or in onFail, which
     * also shows the error. Errors and non-200 codes leave the staff list unchanged.
     */
    public void getStaffList(String id) {
        getV().showLoadingDialog();
        NetWork.getStaffList(id,new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                // Shows the exception message directly rather than going through getFailInfo.
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    getV().initStaffList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDepartList() {
        // Failures and non-200 replies leave the department list untouched and show nothing to the
        // user.
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                if (result.code == 200) {
                    getV().fillGradeLit(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
