/*
 * Backs the list of checks. depotCheckIndex pages the checks, filtered by whether they are
 * complete, and depotCheckDetail pages the goods of a chosen check. Every result or failure goes
 * back to the view through its callbacks.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarInventoryActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

public class CarInventoryPresent extends XPresent<CarInventoryActivity> {

    /**
     * The loading dialog is shown for every page, not only the first, and the other filter
     * arguments are fixed. A failed request only reaches getFailInfo, while a non-200 reply calls
     * showInfoFail and shows the message.
     */
    public void depotCheckIndex(int is_complete, int page) {
        getV().showLoadingDialog();
        NetWork.depotCheckIndex(2
                , is_complete
                , 1, -1, "", "", page
                , new ApiSubscriber<NetResult<CarInventoryBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<CarInventoryBean> result) {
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

    /**
     * Same request as the info screen: empty keyword, brand -1, page size ten and type 0. Both
     * failure paths call showDetailFail so the view can end its loading state.
     */
    public void depotCheckDetail(int checked_id, int page) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.depotCheckDetail(checked_id
                , ""
                , -1, -1
                , page
                , 10
                , 0
                , new ApiSubscriber<NetResult<CarInventoryDetailBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().showDetailFail();
                    }

                    @Override
                    public void onNext(NetResult<CarInventoryDetailBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().showDetail(result.data);
                        } else {
                            getV().showDetailFail();
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }
}
