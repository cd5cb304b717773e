/*
 * Loads PreMonyWarningBean rows page by page, and a RouteBean, for PreMoneyWarningActivity.
 * getList forwards the filters as strings and reports both success and failure together with the
 * page number. getRoute shows the dialog and hands the raw result to getRouteSuccessInfo whatever
 * its code.
 */
package com.bradelor.warning.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.warning.activity.PreMoneyWarningActivity;
import com.bradelor.warning.bean.PreMonyWarningBean;

import java.util.List;

public class PreMoneyWarningPresent extends XPresent<PreMoneyWarningActivity> {

    public void getList(int page, String levelId, String keyword, String areaId, String warningDeposit) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        // No page size is sent here, and the argument order is page, warningDeposit, keyword,
        // levelId, areaId, which differs from getList's own parameter order.
        NetWork.getPremoneyWarning(page, warningDeposit, keyword, levelId, areaId, new ApiSubscriber<NetResult<List<PreMonyWarningBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page, error);
            }

            @Override
            public void onNext(NetResult<List<PreMonyWarningBean>> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    List<PreMonyWarningBean> beans = result.data;
                    // result.message goes to showList along with the rows, and the data list is
                    // passed on as received, even when null.
                    getV().showList(page, beans, result.message);
                } else {
                    // A non-200 code is reported through getFailInfo with a null error, the same
                    // callback that network failures use.
                    getV().getFailInfo(page, null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getRoute() {
        getV().showLoadingDialog();

        NetWork.getRoute(new ApiSubscriber<NetResult<RouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<RouteBean> result) {
                // The whole result goes to the view, non-200 codes included; no code check happens
                // here.
                getV().getRouteSuccessInfo(result);
            }
        }, getV().bindToLifecycle());
    }
}
