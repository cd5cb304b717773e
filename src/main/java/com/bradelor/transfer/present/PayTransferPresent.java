/*
 * Requests payment info for an id on the "paytransfer" channel and, when the result succeeds and
 * has a non-empty jump_url, opens that URL through an ACTION_VIEW intent started from the bound
 * activity; a failed result shows the server message as a toast instead.
 */
package com.bradelor.transfer.present;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.pay.DouPayBean;
import com.bradelor.transfer.activity.PayTransferActivity;

public class PayTransferPresent extends XPresent<PayTransferActivity> {
    public void getPayInfo(String id) {
        getV().showLoadingDialog();
        NetWork.getPayInfo(id, "paytransfer", new ApiSubscriber<NetResult<DouPayBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<DouPayBean> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    DouPayBean beans = result.data;
                    // A successful result with no data or an empty jump_url only closes the
                    // dialog: nothing opens and no toast is shown.
                    if (beans != null && !TextUtils.isEmpty(beans.jump_url)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(beans.jump_url));
                        getV().startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
