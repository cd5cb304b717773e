/*
 * Requests payment details for an order. When the reply carries a jump URL, it opens that URL
 * through an ACTION_VIEW intent started from the view; otherwise the server message is shown as a
 * toast.
 */
package com.bradelor.carstorage.present;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bradelor.carstorage.activity.PayActivity;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.pay.DouPayBean;

public class PayPresent extends XPresent<PayActivity> {
    public void getPayInfo(String order_no) {
        getV().showLoadingDialog();
        // Besides the order number, the request always sends the fixed string "payactivity".
        NetWork.getPayInfo(order_no,"payactivity", new ApiSubscriber<NetResult<DouPayBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DouPayBean> response) {
                getV().dismissLoadingDialog();
                DouPayBean douPayBean = response.data;
                // open the returned payment page in an external viewer
                if (douPayBean != null && !TextUtils.isEmpty(douPayBean.jump_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(douPayBean.jump_url));
                    getV().startActivity(intent);
                } else {
                    ToastUtils.showToast(response.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
