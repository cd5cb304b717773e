/*
 * Loads data for the other in/out records screen and hands results to an OtherDepotInOutActivity
 * view. The record query takes its filters from an OtherSearchBean and pages like the depot list.
 * The stock and user lookups fetch filter options over NetWork and put an entry with id -1
 * labelled 全部 first, and their failures go to getFailInfo. getTypeList works differently: it
 * builds its three options locally and calls the view at once, with no request.
 */
package com.bradelor.depot_search.present;

import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.depot_search.activity.OtherDepotInOutActivity;
import com.bradelor.depot_search.bean.OtherInOutBean;
import com.bradelor.depot_search.bean.OtherSearchBean;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

public class OtherDepotInOutPresent extends XPresent<OtherDepotInOutActivity> {

    /**
     * bean must not be null, since its fields are read to build the request. As in the depot list,
     * the loading dialog is shown only for page 1.
     */
    public void depotInOutList(int page, OtherSearchBean bean) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getOtherList(page, bean.inout_type, bean.stockId, bean.userId, bean.start_time, bean.end_time, new ApiSubscriber<NetResult<ArrayList<OtherInOutBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<ArrayList<OtherInOutBean>> response) {
                getV().dismissLoadingDialog();
                if (response.code == 200) {
                    // Passes the requested page number rather than a total, together with the raw
                    // data, which may be null.
                    getV().fillList(response.data, page);
                } else {
                    // A non-200 code is handled like a network failure, through fillFail.
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getStockList() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> maxResposeResult) {
                if (maxResposeResult.code == 200) {
                    // A null body becomes an empty list before the -1 entry is put at index 0. Two
                    // stocks from the server reach depotList as three entries.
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

    public void getUserList() {
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<UserRelBean>> listNetResult) {
                if (listNetResult.code == 200) {
                    // Same rule for users: only on code 200, null becomes empty, and the entry
                    // with user_id -1 comes first.
                    List<UserRelBean> list = listNetResult.data == null ? new ArrayList<>() : listNetResult.data;
                    UserRelBean all = new UserRelBean();
                    all.user_id = -1;
                    all.user_name = "全部";
                    list.add(0, all);
                    getV().initUsers(list);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getTypeList() {
        // Unlike the other lookups, the combined choice here uses id 0 instead of -1. It is
        // followed by fixed ids 6 and 8, and setTypeList gets all three on the calling thread.
        List<SupplierSetBean> list = new ArrayList<>();
        SupplierSetBean all = new SupplierSetBean();
        all.supp_id = 0;
        all.supp_name = "全部";
        list.add(all);
        SupplierSetBean in = new SupplierSetBean();
        in.supp_id = 6;
        in.supp_name = "其它入库";
        list.add(in);
        SupplierSetBean out = new SupplierSetBean();
        out.supp_id = 8;
        out.supp_name = "其它出库";
        list.add(out);
        getV().setTypeList(list);
    }
}
