/*
 * Requests the summary for one pre-stock order while showing a loading dialog. A 200 response only
 * closes the dialog and passes nothing to the view, while any other code also shows the server
 * message.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.PreGoodsTotalActivity;

public class PreGoodsTotalPresent extends XPresent<PreGoodsTotalActivity> {

    public void preGoodsSummary(int id) {
        getV().showLoadingDialog();
        NetWork.preGoodsSummary(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code != 200)
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

}
