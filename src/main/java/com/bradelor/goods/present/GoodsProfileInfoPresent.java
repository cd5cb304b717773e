/*
 * Loads one goods profile by id for the profile activity, showing a loading dialog while the
 * request runs and tying the call to the activity's lifecycle.
 */
package com.bradelor.goods.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.activity.GoodsProfileInfoActivity;
import com.bradelor.goods.bean.GoodsProfileBean;
import com.bradelor.net.NetWork;

public class GoodsProfileInfoPresent extends XPresent<GoodsProfileInfoActivity> {
    public void getGoodsInfo(String id) {
        getV().showLoadingDialog();
        NetWork.getGoodsProfile(id, new ApiSubscriber<NetResult<GoodsProfileBean>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<GoodsProfileBean> data) {
                // The dialog is dismissed for every delivered response. On an unsuccessful result
                // the message is shown and getFailInfo receives null, whereas onFail passes the
                // NetError itself.
                getV().dismissLoadingDialog();
                if (data.isSuccess()) {
                    getV().initInfo(data.data);
                } else {
                    getV().showMsg(data.message);
                    getV().getFailInfo(null);
                }
            }
        }, getV().bindToLifecycle());
    }
}
