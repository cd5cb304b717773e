/*
 * Presenter for the purchase-order list screen, reporting to BuyerOrderActivity through getV().
 * purChaseList fetches one filtered page of orders and flattens it into type-1 order rows followed
 * by a type-2 totals row. supplierIndex, getStockList and getUserList load the filter choices, and
 * each puts a "全部" (all) entry with id -1 at the front of its list. Every request is bound to the
 * view lifecycle.
 */
package com.bradelor.buyer.present;

import com.bradelor.buyer.activity.BuyerOrderActivity;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.ApiPurchaseWork;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderPresent extends XPresent<BuyerOrderActivity> {
    /**
     * The loading dialog appears only for page 1, so later pages load without it. Every hyphen is
     * stripped from both dates, so a hyphenated date is sent as digits only, and the page size is
     * fixed at 20.
     */
    public void purChaseList(int supp_id, int user_id, int depot_id, int is_exec_amount,
                             String start_date, String end_date, int page) {
        if (page == 1) getV().showLoadingDialog();
        ApiPurchaseWork.purChaseList(supp_id, user_id, depot_id, is_exec_amount,
                start_date.replaceAll("-", ""), end_date.replaceAll("-", ""), page, 20,
                new ApiSubscriber<NetResult<BuyerOrderBean>>() {
                    @Override
                    public void onFail(NetError e) {
                        // A network error reports the failure and also calls fillFail, so the list
                        // can leave its loading state.
                        getV().getFailInfo(e);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BuyerOrderBean> o) {
                        getV().dismissLoadingDialog();
                        if (o.code == 200) {
                            BuyerOrderBean bean = o.data;
                            // A 200 response with no data sends null rows and null totals to the
                            // view rather than an empty list.
                            if (bean == null) {
                                getV().fillList(null, null);
                                return;
                            }
                            List<MultipleItemEntity> list = new ArrayList<>();
                            if (bean.order != null) {
                                for (BuyerOrderBean.OrderBean order : bean.order) {
                                    list.add(new MultipleItemEntityBuilder().setItemType(1)
                                            .setField("info", order)
                                            .build());
                                }
                            }
                            // The totals row is added only when total is present and always comes
                            // after every order row.
                            if (bean.total != null) {
                                list.add(new MultipleItemEntityBuilder().setItemType(2)
                                        .setField("info", bean.total)
                                        .build());
                            }
                            getV().fillList(list, bean.total);

                        } else {
                            // A non-200 code calls fillFail without showing the server message.
                            getV().fillFail();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * The supplier request is sent with fixed arguments 1, -1 and 0. A network failure produces no
     * view callback.
     */
    public void supplierIndex() {
        NetWork.supplierIndex(1, -1, 0, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onNext(NetResult<List<SupplierSetBean>> result) {
                if (result.code == 200) {
                    List<SupplierSetBean> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // The synthetic entry goes in at index 0, so "all" is the first choice and its
                    // id of -1 stands for no supplier filter.
                    SupplierSetBean bean = new SupplierSetBean();
                    bean.supp_id = -1;
                    bean.supp_name = "全部";
                    data.add(0, bean);
                    getV().fillSupp(data);
                }
            }

            @Override
            public void onFail(NetError e) {
            }
        }, getV().bindToLifecycle());
    }

    public void getStockList() {
        // Depots follow the same pattern: a null list becomes empty and an "all" depot with id -1
        // is put first.
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {

                if (result.code == 200) {
                    ArrayList<StockBean> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    StockBean bean = new StockBean();
                    bean.depot_id = -1;
                    bean.depot_name = "全部";
                    data.add(0, bean);
                    getV().depotList(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        // Users are requested with an empty string argument, and a network failure is ignored
        // without any view callback.
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onNext(NetResult<List<UserRelBean>> result) {
                if (result.code == 200) {
                    List<UserRelBean> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // As with suppliers and depots, id -1 marks the "all" user at the front of the
                    // list.
                    data.add(0, new UserRelBean(-1, "全部"));
                    getV().initUsers(data);
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, getV().bindToLifecycle());
    }
}
