/*
 * Runs the collection screen for a pre-stock order: it loads the deposit payment types, then posts
 * the entered amounts. buildPayList picks which entries to send, and a null result stops the
 * request with a prompt to enter an amount. The success message is shown for every response, and
 * skOk runs only on code 200.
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
import com.bradelor.yuncunhuo.activity.PreGoodsSkActivity;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsSkPresent extends XPresent<PreGoodsSkActivity> {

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
     * The request runs only when buildPayList yields at least one entry; otherwise the user is
     * asked to enter an amount.
     */
    public void preGoodsCollection(int id, List<PayDataBean> payDataBeans) {

        String payList = buildPayList(payDataBeans);
        if (TextUtils.isEmpty(payList)) {
            getV().showMsg("请输入收款金额");
            return;
        }
        getV().showLoadingDialog();
        NetWork.preGoodsCollection(id, payList, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200)
                    getV().skOk();
            }
        }, getV().bindToLifecycle());
    }

    /**
     * A one-element list is kept even at zero; with more entries, zero amounts are dropped. So
     * amounts ["0"] keep one entry, ["0","30"] keep only the 30, and ["0","0"] drop both and
     * return null. A null or empty input also returns null.
     */
    public final String buildPayList(List<PayDataBean> payDataBeans) {
        List<PayDataBean> payList = new ArrayList<>();
        if (payDataBeans != null) {
            for (PayDataBean bean : payDataBeans) {
                if (payDataBeans.size() == 1 || !BigDecimalUtil.isZero(bean.money))
                    payList.add(bean);
            }
            if (payList.size() > 0)
                return GsonFactory.getSingletonGson().toJson(payList);
        }
        return null;
    }

}
