/*
 * Presenter for the loss bill list screen. getStocks loads the warehouse filter, and
 * depotBillLossList loads one page of bills using the filter values in a LossFilterBean. Both
 * requests are bound to the view's lifecycle. Every list outcome ends in a view call: a network
 * error calls fillFail, and a non-200 code calls fillList with null rows, so the view can stop
 * refreshing in every case.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.BreakageListActivity;
import com.bradelor.cangku.bean.BreakageListBean;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class BreakageListPresent extends XPresent<BreakageListActivity> {

    public void getStocks() {
        getV().showLoadingDialog();
        NetWork.getStockList(3,new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<StockBean>> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            ArrayList<StockBean> depots = result.data;
                            if (depots == null) {
                                depots = new ArrayList<>();
                            }

                            // Puts an "all warehouses" entry with depot_id 0 at index 0, so it is
                            // always the first option. A null list from the server becomes just
                            // this one entry.
                            StockBean allBean = new StockBean();
                            allBean.depot_name = "全部仓库";
                            allBean.depot_id = 0;
                            depots.add(0, allBean);

                            getV().fillStocks(depots);
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }

    public void depotBillLossList(LossFilterBean bean,int page,int   filterType,int timeType) {
        // Only page 1 opens the loading dialog; later pages load without it.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.getBillLossList(bean.stockId,bean.keyword,bean.startTime,
                bean.endTime,page,10,filterType,timeType,
                new ApiSubscriber<NetResult<ArrayList<BreakageListBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<BreakageListBean>> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // A 200 passes the rows, the server message and the requested page
                            // back to the view together.
                            getV().fillList(result.data, result.message, page);
                        } else {
                            //结束刷新
                            getV().fillList(null, result.message, page);
                            getV().showMsg(result.message);
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }
}
