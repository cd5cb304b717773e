/*
 * Fetches the employee stock summary for a date range and drives EmployStockActivity with the
 * result. The loading dialog is shown first, a non-null result goes to initView, and every other
 * outcome, network error included, calls fillError.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.EmployStockActivity;
import com.bradelor.statistics.bean.EmployStockBean;

public class EmployStockPresent extends XPresent<EmployStockActivity> {

    public void getStockInfo(String startDate, String endDate) {
        getV().showLoadingDialog();
        // The first argument is fixed at 1 rather than taken from the caller.
        NetWork.getEmployStock(1, startDate, endDate, new ApiSubscriber<NetResult<EmployStockBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<EmployStockBean> employStockBeanNetResult) {
                getV().dismissLoadingDialog();
                // A 200 reply with null data still counts as a failure, but only the non-200
                // branch also shows the server message.
                if (employStockBeanNetResult.code == 200) {
                    EmployStockBean employStockBean = employStockBeanNetResult.data;
                    if (employStockBean != null) {
                        getV().initView(employStockBean);
                    } else {
                        getV().fillError();
                    }
                } else {
                    getV().fillError();
                    getV().showMsg(employStockBeanNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
