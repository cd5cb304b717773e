/*
 * Fetches pages of dispatch bills, ten per page, filtered by depot, vehicle and keywords. Each
 * reply goes to the view's showList or showListFail together with its page number, so the view can
 * tell a first load from a later page.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarLoadingNoActivity;
import com.bradelor.carstorage.bean.CarLoadingResult;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

/**
 * @Description 出车单
 */
public class CarLoadingNoPresent extends XPresent<CarLoadingNoActivity> {
    public void depotTruckApplyBill(String depot_id, String car, String key_words, int page) {
        // The blocking dialog only appears for the first page; later pages load without it.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        // The fixed arguments are a page size of 10 and a last value of 0, which is the only
        // difference from the same request in CarLoadingPresent, where it is 1.
        NetWork.depotTruckApplyBill(depot_id, car, key_words, page, 10, 0, new ApiSubscriber<NetResult<CarLoadingResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().showListFail(page);
            }

            @Override
            public void onNext(NetResult<CarLoadingResult> carLoadingNetResult) {
                getV().dismissLoadingDialog();
                if (carLoadingNetResult.code == 200) {
                    getV().showList(carLoadingNetResult.data, page);
                } else {
                    getV().showListFail(page);
                    getV().showMsg(carLoadingNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
