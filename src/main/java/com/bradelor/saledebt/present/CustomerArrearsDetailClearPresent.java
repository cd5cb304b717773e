/*
 * Presenter for one collection record: loads its detail and voids it, reporting back to the bound
 * activity. Both requests go through NetWork tied to the view's lifecycle. Code 200 counts as
 * success; any other code shows the server message, and network failures go to getFailInfo.
 */
package com.bradelor.saledebt.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerArrearsDetailClearActivity;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;

public class CustomerArrearsDetailClearPresent extends XPresent<CustomerArrearsDetailClearActivity> {
    /**
     * No loading dialog is opened here, but one is dismissed when the response arrives.
     */
    public void cashCollectDetail(int collectId) {
        NetWork.cashCollectDetail(collectId, new ApiSubscriber<NetResult<CustomerDebtClearBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerDebtClearBean> t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    getV().showInfo(t.data);
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashCollectScrap(int collectId) {
        // An id of -1 is rejected with a message before any dialog opens or request is sent.
        if (collectId == -1) {
            getV().showMsg("收款信息错误");
            return;
        }
        getV().showLoadingDialog();
        NetWork.cashCollectScrap(collectId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    getV().scrapOk();
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
