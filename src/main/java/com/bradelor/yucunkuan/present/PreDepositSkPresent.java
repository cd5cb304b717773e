/*
 * Presenter for the pre-deposit collection screen. It loads the payment types and submits one
 * collection payment together with a remark and an attachment value. preDepositMakeMoney first
 * runs the payment through buildPay. A zero amount comes back null there, so it is stopped locally
 * with a prompt and no request is made. Results return to the activity through fillPayList,
 * showMsg and submitOk.
 */
package com.bradelor.yucunkuan.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositSkActivity;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.ArrayList;
import java.util.List;

public class PreDepositSkPresent extends XPresent<PreDepositSkActivity> {

    /**
     * 获取预存款收款类型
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
                if (result.code == 200) {
                    List<ApplyType> typeList = result.data;
                    // A 200 with a null or empty list also shows the server message. The user gets
                    // feedback instead of a blank choice.
                    if (typeList != null && typeList.size() > 0)
                        getV().fillPayList(typeList);
                    else
                        getV().showMsg(result.message);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositMakeMoney(int customer_id, PayDataBean payDataBean, String remark, String accessory) {
        // The dialog opens before the local amount check, which is why the early-return branch
        // must dismiss it itself.
        getV().showLoadingDialog();
        String pay_data = buildPay(payDataBean);
        // An empty result means buildPay found a zero amount, so the user is asked for the
        // collection amount instead of the request going out.
        if (TextUtils.isEmpty(pay_data)) {
            getV().dismissLoadingDialog();
            getV().showMsg("请填写收款金额");
            return;
        }
        NetWork.preDepositMakeMoney(customer_id, pay_data, remark, accessory,
                new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult result) {
                        getV().dismissLoadingDialog();
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().submitOk();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    //付款情况
    public final String buildPay(PayDataBean payData) {
        // The single bean is wrapped in a list so the server gets a JSON array, the same shape
        // buildPayList produces in the update presenter.
        List<PayDataBean> payList = new ArrayList<>();
        if (!BigDecimalUtil.isZero(payData.money))
            payList.add(payData);

        // The method returns null rather than "[]" so the caller can tell that there is nothing to
        // submit.
        if (payList.size() == 0) return null;

        return GsonFactory.getSingletonGson().toJson(payList);
    }

}
