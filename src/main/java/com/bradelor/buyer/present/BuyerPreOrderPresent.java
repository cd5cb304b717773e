/*
 * Drives the pre-order list screen: loads orders page by page and supplies the supplier, depot and
 * user filter lists. Order rows are type 1 items, followed by one type 2 total row. Each filter
 * list gets a synthetic entry with id -1 and the label "全部" inserted at index 0 before it is
 * handed to the view.
 */
package com.bradelor.buyer.present;

import com.bradelor.buyer.activity.BuyerPreOrderActivity;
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

public class BuyerPreOrderPresent extends XPresent<BuyerPreOrderActivity> {
    /**
     * The loading dialog appears only for page 1, so later pages load silently. Every '-' is
     * removed from start and end before sending, the page size is fixed at 20, and the ids are
     * passed in supplier, user, depot order. Network failure reports the error and then calls
     * fillFail.
     */
    public void purChaseList(int suppId, int depotId, int userId, int status, String start, String end, int page, int invoice) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        ApiPurchaseWork.getPreOrderList(suppId, userId, depotId, status, start.replaceAll("-", ""), end.replaceAll("-", ""),
                invoice, page, 20, new ApiSubscriber<NetResult<BuyerOrderBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillFail();
                    }

                    @Override
                    public void onNext(NetResult<BuyerOrderBean> o) {
                        getV().dismissLoadingDialog();

                        if (o.code == 200) {
                            BuyerOrderBean data = o.data;

                            // A successful response with no data calls fillList(null, null), so
                            // the view has to accept both nulls.
                            if (data == null) {
                                getV().fillList(null, null);
                                return;
                            }

                            List<MultipleItemEntity> list = new ArrayList<>();
                            // A null order list still lets the total row be added, and a null
                            // total means no type 2 row. fillList then gets the total separately.
                            if (data.order != null) {
                                for (BuyerOrderBean.OrderBean datum : data.order) {
                                    list.add(new MultipleItemEntityBuilder().setItemType(1).setField("info", datum).build());
                                }
                            }

                            if (data.total != null) {
                                list.add(new MultipleItemEntityBuilder().setItemType(2).setField("info", data.total).build());
                            }

                            getV().fillList(list, data.total);
                        } else {
                            // A non-200 code calls fillFail without showing the server message.
                            getV().fillFail();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Failures are ignored silently. On code 200 a null list becomes an empty one, so the result
     * always contains at least the -1 entry at index 0.
     */
    public void supplierIndex() {
        NetWork.supplierIndex(1, -1, 0, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> o) {
                if (o.code == 200) {
                    List<SupplierSetBean> data = o.data;
                    if (data == null)
                        data = new ArrayList<>();
                    SupplierSetBean item = new SupplierSetBean();
                    item.supp_id = -1;
                    item.supp_name = "全部";
                    data.add(0, item);
                    getV().fillSupp(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Unlike the supplier and user loaders, a failure here is reported through getFailInfo. The -1
     * depot entry is put at index 0 the same way.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> o) {
                if (o.code == 200) {
                    ArrayList<StockBean> data = o.data;
                    if (data == null)
                        data = new ArrayList<>();
                    StockBean item = new StockBean();
                    item.depot_id = -1;
                    item.depot_name = "全部";
                    data.add(0, item);
                    getV().depotList(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Passes an empty string as the filter argument; failures are ignored, and the -1 user entry
     * is inserted at index 0.
     */
    public void getUserList() {
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<UserRelBean>> o) {
                if (o.code == 200) {
                    List<UserRelBean> data = o.data;
                    if (data == null) data = new ArrayList<>();
                    data.add(0, new UserRelBean(-1, "全部"));
                    getV().initUsers(data);
                }
            }
        }, getV().bindToLifecycle());
    }


}
