/*
 * Presenter for the loss bill screen that shows bills together with summary totals. getStocks
 * loads the warehouses with an "all" entry first. depotBillLossList fetches one page filtered by a
 * LossFilterBean, a type and bean.status. Results reach fillList along with the total count and
 * the money_hj and goods_hj fields.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.BreakageActivity;
import com.bradelor.cangku.bean.BreakageBean;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class BreakagePresent extends XPresent<BreakageActivity> {
    public void getStocks() {
        getV().showLoadingDialog();
        NetWork.getStockList( 3,new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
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

                            // Puts an "all warehouses" entry with depot_id 0 at index 0, and a
                            // null list from the server becomes just this entry.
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

    /**
     * Only page 1 opens the loading dialog; type and bean.status are passed straight to the
     * request.
     */
    public void depotBillLossList(LossFilterBean bean,int page,int type) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.depotBillLossList(bean.stockId,bean.keyword,bean.startTime,
                bean.endTime,page,10,type, bean.status,
                new ApiSubscriber<NetResult<BreakageBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BreakageBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            BreakageBean data = result.data;

                            // data.total arrives as text and is converted with StringUtils.toInt,
                            // and data must be non-null on a 200. The non-200 branch passes null
                            // rows, 0 and empty strings, so the view still gets a fill call before
                            // the message is shown.
                            getV().fillList(data.rows, StringUtils.toInt(data.total), data.money_hj, data.goods_hj);
                        } else {
                            getV().fillList(null, 0, "", "");
                            getV().showMsg(result.message);
                        }
                    }
                },
                getV().bindToLifecycle()
        );
    }
}
