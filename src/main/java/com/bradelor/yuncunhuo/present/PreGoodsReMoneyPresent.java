/*
 * Runs the refund screen for a pre-stock order: it loads the deposit payment types for the user to
 * pick from, then sends the chosen method with the refund amount. The request body comes from
 * buildPayList, and a null result stops the request with a prompt to choose a refund method.
 */
package com.bradelor.yuncunhuo.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.activity.PreGoodsReMoneyActivity;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsReMoneyPresent extends XPresent<PreGoodsReMoneyActivity> {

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
                    getV().fillPayList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * buildPayList returns null only when no method is chosen, which TextUtils.isEmpty catches. A
     * zero or empty price still yields "[]", which is not empty, so the request is sent with an
     * empty list.
     */
    public void preGoodsRefund(int id, PayDataBean payDataBean, String price) {

        String payList = buildPayList(payDataBean, price);
        if (TextUtils.isEmpty(payList)) {
            getV().showMsg("请选择退款方式");
            return;
        }
        getV().showLoadingDialog();
        NetWork.preGoodsRefund(id, payList, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().reMoneyOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Writes the price into the caller's bean, so the change is visible afterwards. For example,
     * price "25.5" gives a one-element array with money "25.5", while price "" sets money to
     * "0.00" and gives "[]".
     */
    public final String buildPayList(PayDataBean payDataBean, String price) {
        if (payDataBean == null)
            return null;

        if (TextUtils.isEmpty(price))
            payDataBean.money = "0.00";
        else
            payDataBean.money = price;

        List<PayDataBean> payList = new ArrayList<>();
        if (!BigDecimalUtil.isZero(payDataBean.money))
            payList.add(payDataBean);

        return GsonFactory.getSingletonGson().toJson(payList);
    }

}
