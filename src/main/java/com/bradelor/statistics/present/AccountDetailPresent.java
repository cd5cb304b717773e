/*
 * Loads the detail of one account subject by id and hands it to the detail screen. A loading
 * dialog is shown before the request, and the request is bound to the screen's lifecycle. On code
 * 200 the data goes to fillInfo. Any other code shows the server's message instead, and transport
 * errors go to getFailInfo.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.AccountDetailActivity;
import com.bradelor.statistics.bean.AccountDetailBean;

public class AccountDetailPresent extends XPresent<AccountDetailActivity> {

    public void accountSubjectDetail(String id) {
        getV().showLoadingDialog();
        NetWork.accountSubjectDetail(id, new ApiSubscriber<NetResult<AccountDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AccountDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
