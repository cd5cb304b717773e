/*
 * Shows the goods of one check and lets the user mark the check complete, reporting each outcome
 * through view callbacks.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarInventoryInfoActivity;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

public class CarInventoryInfoPresent extends XPresent<CarInventoryInfoActivity> {

    /**
     * Asks for ten rows with an empty keyword, brand -1 and type 0, showing the loading dialog
     * only for page 1.
     */
    public void depotCheckDetail(int checked_id, int page) {
        if (page == 1)
            getV().showLoadingDialog();

        NetWork.depotCheckDetail(checked_id
                , ""
                , -1
                , -1
                , page
                , 10
                , 0
                , new ApiSubscriber<NetResult<CarInventoryDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CarInventoryDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().showDetail(result.data);
                } else {
                    // Unlike the other screens, a non-200 reply here shows no server message, only
                    // showDetailFail.
                    getV().showDetailFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The server message is shown for every reply. checkFail runs both on a non-200 code and on a
     * failed request, so the view has one way back after a failed completion.
     */
    public void depotCheckComplete(int checked_id) {
        getV().showLoadingDialog();
        NetWork.depotCheckComplete(checked_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().checkFail();
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk();
                } else {
                    getV().checkFail();
                }
            }
        }, getV().bindToLifecycle());
    }
}
