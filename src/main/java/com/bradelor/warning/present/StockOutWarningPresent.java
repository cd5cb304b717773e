/*
 * Loads the data for the stock-out warning screen and hands each result to the bound
 * StockOutWarningActivity: the depot list for its picker, and pages of customers short of stock
 * filtered by depot and name. Both requests are tied to the view's lifecycle. Transport failures
 * go to getFailInfo, and any code other than 200 shows the server message. The depot list always
 * gains an extra all-depots entry at the top before the view sees it.
 */
package com.bradelor.warning.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.StockOutWarningActivity;
import com.bradelor.warning.bean.StockWarningBean;

import java.util.ArrayList;

public class StockOutWarningPresent extends XPresent<StockOutWarningActivity> {
    //请求仓库列表
    public void cangKuList(String order_date_start, String order_date_end) {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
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
                    // Index 0 gets a depot_id -1 entry labelled 全部仓库, so the picker always starts
                    // with an all-depots choice. A null response list is first replaced by an
                    // empty one, so the view receives at least this entry.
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
     * 获取缺货客户
     */
    public void customerWarningScarceList(int page, int depot_id, String name, int order) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        // Page size is fixed at 10 and the fifth argument is always an empty string. Order 0 maps
        // to "asc" and any other value maps to "desc", so 1 and -1 both sort descending.
        NetWork.customerWarningScarceList(page, 10, depot_id, name, "", order == 0 ? "asc" : "desc", new ApiSubscriber<NetResult<StockWarningBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<StockWarningBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    StockWarningBean data = result.data;
                    // The server sends total as a string. It is parsed to an int and passed to the
                    // view along with this page's rows.
                    int total = Integer.parseInt(data.total);
                    getV().showList(data.data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
