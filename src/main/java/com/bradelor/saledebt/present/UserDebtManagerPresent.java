/*
 * Presenter that loads the user arrears summary through NetWork.getUserArrears and passes either
 * the data or an error message to UserDebtManagerActivity.
 */
package com.bradelor.saledebt.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.UserDebtManagerActivity;
import com.bradelor.saledebt.bean.UserDebt;

public class UserDebtManagerPresent extends XPresent<UserDebtManagerActivity> {

    public void getArrears() {
        NetWork.getUserArrears(1, new ApiSubscriber<NetResult<UserDebt>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFail(error.getMessage());
            }

            @Override
            public void onNext(NetResult<UserDebt> bean) {
                // Success is judged by isSuccess; a failed result sends the server message to
                // getFail, just as a network error sends its own message.
                if (bean.isSuccess()) {
                    getV().initArrears(bean.data);
                } else {
                    getV().getFail(bean.message);
                }
            }

            // The loading dialog is closed in onComplete, after onNext has delivered the result.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }
        }, getV().bindToLifecycle());
    }
}
