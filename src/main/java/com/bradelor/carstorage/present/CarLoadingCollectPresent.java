/*
 * Feeds the loading summary screen. It fills the warehouse picker and pages the summary of truck
 * loading requests for a date range, car and driver.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarLoadingCollectActivity;
import com.bradelor.carstorage.bean.CarLoadingCollectBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class CarLoadingCollectPresent extends XPresent<CarLoadingCollectActivity> {

    /**
     * Runs without a loading dialog. On code 200 an entry with depot_id 0 is put at index 0 ahead
     * of the real warehouses. When data is null, the picker gets a list holding only that entry.
     */
    public void cangKuList() {

        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    ArrayList<StockBean> data = new ArrayList<>();
                    if (result.data != null)
                        data = result.data;
                    StockBean stockBean = new StockBean();
                    stockBean.depot_id = 0;
                    stockBean.depot_name = "全部仓库";
                    data.add(0, stockBean);
                    getV().fillStock(data);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * page is final because the anonymous subscriber reads it. It is passed back with both
     * showInfo and showInfoFail, so the view knows which page a result or failure belongs to.
     */
    public void depotTruckApplySum(String begin_date
            , String end_date
            , String car_id
            , String driver_id
            , final int page) {

        if (page == 1)
            getV().showLoadingDialog();

        // The loading dialog appears only for page 1, and each request asks for ten rows.
        NetWork.depotTruckApplySum(begin_date, end_date, car_id, driver_id, page, 10
                , new ApiSubscriber<NetResult<CarLoadingCollectBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().showInfoFail(page);
                    }

                    @Override
                    public void onNext(NetResult<CarLoadingCollectBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().showInfo(result.data, page);
                        } else {
                            getV().showInfoFail(page);
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }

}
