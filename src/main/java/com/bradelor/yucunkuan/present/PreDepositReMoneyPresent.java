/*
 * Presenter for the pre-deposit refund screen. It loads the payment types and then submits one
 * refund entry, reporting each step back to the bound activity. Both requests show a loading
 * dialog before calling NetWork and are bound to the view's lifecycle. Each success callback
 * dismisses the dialog before acting on the result code.
 */
package com.bradelor.yucunkuan.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositReMoneyActivity;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.Collections;
import java.util.List;

public class PreDepositReMoneyPresent extends XPresent<PreDepositReMoneyActivity> {

    /**
     * 获取预存款还款类型
     */
    public void preDepositPayType() {
        getV().showLoadingDialog();
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {


            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                // A non-200 code shows the server message. A 200 with null data leaves the list
                // untouched and shows nothing.
                if (result.code == 200) {
                    if (result.data != null)
                        getV().fillPayList(result.data);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositRuinMoney(int customer_id, PayDataBean payDataBean) {
        getV().showLoadingDialog();
        // The refund is sent as collecting sends its payment: a one-entry pay_data array.
        String pay_data = GsonFactory.getSingletonGson().toJson(Collections.singletonList(payDataBean));
        // The third argument is passed as null.
        NetWork.preDepositRuinMoney(customer_id, pay_data, null, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown for every result code, but only code 200 calls
                // submitOk.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().submitOk();
                }
            }
        }, getV().bindToLifecycle());
    }

}
