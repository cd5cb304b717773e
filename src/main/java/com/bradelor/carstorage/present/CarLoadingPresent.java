/*
 * Drives the dispatch-bill screen. cangKuList fills the depot picker, and depotTruckApplyBill
 * loads bill pages of ten for the chosen depot, vehicle and keywords. Both report to the same
 * view, and the bill query's outcome is always paired with its page number.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.CarLoadingActivity;
import com.bradelor.carstorage.bean.CarLoadingResult;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

/**
 * @Description 出车单
 */
public class CarLoadingPresent extends XPresent<CarLoadingActivity> {
    public void cangKuList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> stockBeanNetResult) {
                if (stockBeanNetResult.code == 200) {
                    // A null data list is replaced with an empty one, so the catch-all entry below
                    // is still offered.
                    ArrayList<StockBean> list = stockBeanNetResult.data != null ? stockBeanNetResult.data : new ArrayList<>();
                    // Adds a synthetic entry with depot_id 0 at index 0, so the picker's first
                    // choice is all depots; for example, a reply of two depots yields three
                    // entries, with this one first.
                    StockBean stockBean = new StockBean();
                    stockBean.depot_id = 0;
                    stockBean.depot_name = "全部仓库";
                    list.add(0, stockBean);
                    getV().fillStock(list);
                } else {
                    getV().showMsg(stockBeanNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void depotTruckApplyBill(String depot_id, String car, String key_words, int page) {
        // Only page 1 shows the loading dialog, so paging further stays non-blocking.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        // Sends 1 as the last argument, where CarLoadingNoPresent sends 0.
        NetWork.depotTruckApplyBill(depot_id, car, key_words, page, 10, 1, new ApiSubscriber<NetResult<CarLoadingResult>>() {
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
