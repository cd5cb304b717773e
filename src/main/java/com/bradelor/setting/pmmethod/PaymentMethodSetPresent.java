/*
 * Presenter for the payment-method settings screen. It loads the payment channel list, saves a
 * channel's sort value and deletes a channel, each through an ApiBaseSetWork call whose result
 * goes back to PaymentMethodSetActivity. Every request is bound to the view's lifecycle, and a
 * NetResult code of 200 counts as success.
 */
package com.bradelor.setting.pmmethod;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.PaymentMethodBean;

import java.util.List;

public class PaymentMethodSetPresent extends XPresent<PaymentMethodSetActivity> {
    /**
     * A non-200 code and a transport failure both end in fillChannelFail, so the view handles an
     * unusable channel list in one place.
     */
    public void payList() {
        ApiBaseSetWork.payList(new ApiSubscriber<NetResult<List<PaymentMethodBean>>>() {
            @Override
            public void onNext(NetResult<List<PaymentMethodBean>> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    getV().fillChannel(t.data);
                } else getV().fillChannelFail();
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillChannelFail();
            }
        }, getV().bindToLifecycle());
    }

    public void paySort(int id, String sort) {
        getV().showLoadingDialog();
        // On success the view is told through deleteOk, the same callback used after a delete. On
        // a non-200 code only the server message is shown.
        ApiBaseSetWork.paySort(id, sort, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    getV().deleteOk();
                } else getV().showMsg(t.message);
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    public void payDelete(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.payDelete(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                // The server message is shown before the code check, so the user sees it whether
                // or not the delete worked.
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().deleteOk();
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }
}
