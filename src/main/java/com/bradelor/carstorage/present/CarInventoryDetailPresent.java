/*
 * Loads, page by page, the differences recorded for one check, ten rows per page, and passes each
 * page or failure to the view.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarInventoryDetailActivity;
import com.bradelor.carstorage.bean.CarInventoryInfoBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

public class CarInventoryDetailPresent extends XPresent<CarInventoryDetailActivity> {

    public void depotCheckDetail(int checked_id, int type, int page) {
        // The dialog is shown only for page 1. A failed request and a non-200 reply both call
        // showInfoFail, and only the non-200 case also shows the server message.
        if (page == 1) getV().showLoadingDialog();
        NetWork.depotCheckDiff(checked_id, type, page, 10, new ApiSubscriber<NetResult<CarInventoryInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().showInfoFail();
            }

            @Override
            public void onNext(NetResult<CarInventoryInfoBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().showInfo(result.data);
                } else {
                    getV().showInfoFail();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
