/*
 * Loads one truck-dispatch application's detail for the detail screen. It shows a loading dialog
 * and requests the record by its id through NetWork. A 200 reply goes to the view's fillInfo; any
 * other code shows the server message. The subscription is tied to the view's lifecycle binding.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarLoadingDetailActivity;
import com.bradelor.carstorage.bean.CarLoadingDetailBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

/**
 * @Description 出车详情
 */
public class CarLoadingDetailPresent extends XPresent<CarLoadingDetailActivity> {
    public void depotTruckApplyInfo(int storage_apply_id) {
        getV().showLoadingDialog();
        NetWork.depotTruckApplyInfo(storage_apply_id, new ApiSubscriber<NetResult<CarLoadingDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CarLoadingDetailBean> carLoadingDetailBeanNetResult) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success; any other code leaves the screen unfilled and
                // surfaces the reply's message instead.
                if (carLoadingDetailBeanNetResult.code == 200) {
                    getV().fillInfo(carLoadingDetailBeanNetResult.data);
                } else {
                    getV().showMsg(carLoadingDetailBeanNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
