/*
 * Drives the two server calls of PreDepositDetailActivity through NetWork: loading one pre-deposit
 * order's detail into fillInfo, and cancelling an order. Both calls show the view's loading dialog
 * before the request, pass the view's bindToLifecycle result with the subscriber, and send network
 * errors to getFailInfo.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

public class PreDepositDetailPresent extends XPresent<PreDepositDetailActivity> {

    /**
     * Requests the detail for id. The loading dialog is closed on failure and on every response,
     * but only code 200 reaches fillInfo, so any other code closes the dialog without a message.
     */
    public void preDepositOrderDetail(int id) {
        getV().showLoadingDialog();
        NetWork.preDepositOrderDetail(id, new ApiSubscriber<NetResult<PreDepositOrderDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<PreDepositOrderDetailBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillInfo(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Cancels order id and hands the caller's dialog back through cancelOk on success, so the view
     * can act on it. A result that is not a success shows data.message instead.
     */
    public void cancelOrder(int id, CustomDialogFragment dialog) {
        getV().showLoadingDialog();
        NetWork.preDepositCancel(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                // The loading dialog opened at the start is closed here rather than in onNext.
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult data) {
                if (data.isSuccess()) {
                    getV().cancelOk(dialog);
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
