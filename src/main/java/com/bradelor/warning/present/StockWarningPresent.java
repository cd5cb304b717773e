/*
 * Drives the stock warning screen: it loads the depot list for the picker and pages of stock
 * warnings filtered by depot, name and style, passing each result to the bound
 * StockWarningActivity. Both calls are tied to the view's lifecycle. Transport failures go to
 * getFailInfo, and any code other than 200 shows the server message. The flow mirrors the
 * stock-out presenter, but it uses a different depot endpoint and the warnings arrive as a plain
 * list with no total.
 */
package com.bradelor.warning.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.StockWarningActivity;
import com.bradelor.warning.bean.StockWarning;

import java.util.ArrayList;
import java.util.List;

public class StockWarningPresent extends XPresent<StockWarningActivity> {
    //请求仓库列表
    public void cangKuList(String order_date_start, String order_date_end) {
        NetWork.getWarningStockList(0, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    ArrayList<StockBean> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Index 0 gets a depot_id -1 entry labelled 全部仓库. A null response list becomes
                    // an empty one first, so the view always receives at least that entry, and -1
                    // is what the view later sends back as depotId.
                    StockBean stockBean = new StockBean();
                    stockBean.depot_id = -1;
                    stockBean.depot_name = "全部仓库";
                    data.add(0, stockBean);
                    getV().showDepotList(data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads one page of 10 stock warnings filtered by depotId, name and style. Order 0 means
     * ascending and anything else means descending. The loading dialog appears only for page 1.
     */
    public void customerWarningScarceList(int page, int depotId, String name,
                                          int order, int style) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getStockWarning(page, 10, depotId, name, "",
                order == 0 ? "asc" : "desc", style,
                new ApiSubscriber<NetResult<List<StockWarning>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<List<StockWarning>> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // The view receives the requested page number rather than a total
                            // count, because this response carries only the list. The page
                            // captured from the method parameter tells the view which page these
                            // rows belong to.
                            getV().showList(result.data, page);
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }
}
