/*
 * Loads data for the depot in/out query screen and hands each result to a DepotInOutActivity view.
 * Every method makes one NetWork request whose ApiSubscriber reports failures through getFailInfo
 * and, on a 200 code, passes the parsed data to a view method. Each request is bound to the view's
 * lifecycle. The list query pages its results and manages the loading dialog. The stock and type
 * lookups feed filter choices, each led by an added entry with id -1 labelled 全部. Both type
 * lookups deliver through the same showAllType callback.
 */
package com.bradelor.depot_search.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.depot_search.activity.DepotInOutActivity;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.StockGoodsBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DepotInOutPresent extends XPresent<DepotInOutActivity> {

    /**
     * Fetches one page of goods records for the given filters. The loading dialog is shown only
     * when page is 1, so requests for later pages do not show it again.
     */
    public void depotInOutList(int type, int page, int orderType, int search_type, int stockId, String id, String start_time, String end_time) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.getStockGoods(type, page, 10, orderType, search_type, stockId, id, start_time, end_time, new ApiSubscriber<NetResult<BaseBean<StockGoodsBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A network failure reaches the view twice: once with the error details and once
                // through fillFail.
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<BaseBean<StockGoodsBean>> response) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success. Any other code takes the same fillFail path as
                // a network failure.
                if (response.code == 200) {
                    if (response.data != null) {
                        // Turns the body into fillList's (rows, total) pair. An empty first page
                        // gives (null, 0), while page 2 with total 0 still passes its rows with 0.
                        // A missing body gives (null, -1), so the view can tell it apart from an
                        // empty result.
                        if (response.data.total == 0 && page == 1) {
                            getV().fillList(null, 0);
                        } else {
                            getV().fillList(response.data.rows, response.data.total);
                        }
                    } else {
                        getV().fillList(null, -1);
                    }
                } else {
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getStockList() {
        // On code 200 the stock list goes to depotList. Any other code delivers nothing to the
        // view beyond the silence.
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> maxResposeResult) {
                if (maxResposeResult.code == 200) {
                    // A null body becomes an empty list, so the -1 entry is present in every
                    // successful result. For example, three stocks from the server reach depotList
                    // as four entries, with the -1 entry at index 0. The entry is inserted into
                    // the response list itself.
                    ArrayList<StockBean> list = maxResposeResult.data == null ? new ArrayList<>() : maxResposeResult.data;
                    StockBean all = new StockBean();
                    all.depot_id = -1;
                    all.depot_name = "全部";
                    list.add(0, all);
                    getV().depotList(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    //入库类型
    public void depotInAllType() {
        // Follows the getStockList pattern for in-types: null becomes empty, an entry with id -1
        // is put at index 0, and the list goes to showAllType only on code 200.
        NetWork.depotInAllType(new ApiSubscriber<NetResult<List<DepotAllTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DepotAllTypeBean>> listNetResult) {
                if (listNetResult.code == 200) {
                    List<DepotAllTypeBean> typeBeans = listNetResult.data == null ? new ArrayList<>() : listNetResult.data;
                    DepotAllTypeBean all = new DepotAllTypeBean();
                    all.id = -1;
                    all.type_name = "全部";
                    typeBeans.add(0, all);
                    getV().showAllType(typeBeans);
                }
            }
        }, getV().bindToLifecycle());
    }

    //出库类型
    public void depotOutAllType() {
        // Mirrors depotInAllType against the out-type request and delivers to the same showAllType
        // method.
        NetWork.depotOutAllType(new ApiSubscriber<NetResult<List<DepotAllTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DepotAllTypeBean>> listNetResult) {
                if (listNetResult.code == 200) {
                    List<DepotAllTypeBean> typeBeans = listNetResult.data == null ? new ArrayList<>() : listNetResult.data;
                    DepotAllTypeBean all = new DepotAllTypeBean();
                    all.id = -1;
                    all.type_name = "全部";
                    typeBeans.add(0, all);
                    getV().showAllType(typeBeans);
                }
            }
        }, getV().bindToLifecycle());
    }
}
