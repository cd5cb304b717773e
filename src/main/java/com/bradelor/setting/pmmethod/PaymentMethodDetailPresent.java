/*
 * Presenter that checks and sends one payment-method save request for PaymentMethodDetailActivity,
 * reporting success through submitOk.
 */
package com.bradelor.setting.pmmethod;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;

public class PaymentMethodDetailPresent extends XPresent<PaymentMethodDetailActivity> {


    /**
     * A null or empty name stops here with a prompt and no request. Otherwise the callback keeps
     * isHasNext and passes it unchanged to submitOk when the code is 200; any other code shows the
     * server message.
     */
    public void payAdd(int id, String name, String note, int status,boolean isHasNext) {
        if (TextUtils.isEmpty(name)) {
            getV().showMsg("请输入名称");
            return;
        }
        getV().showLoadingDialog();
        ApiBaseSetWork.payAdd(id, name, note, status, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult listNetResult) {
                getV().dismissLoadingDialog();
                if (listNetResult.code == 200) {
                    getV().submitOk(isHasNext);
                } else {
                    getV().showMsg(listNetResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }
}
