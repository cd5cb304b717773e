/*
 * Fetches the delivery order list and the filter data that HasBeenAllocatedFragment shows, and
 * passes each result back through getV(). Each method starts one NetWork request with an
 * ApiSubscriber and the fragment's bindToLifecycle(). Results therefore arrive asynchronously and
 * reach the view only through its init, message or error methods. A result counts as success only
 * when its code is 200.
 */
package com.bradelor.completethedelivery.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.completethedelivery.bean.OrderPreIndexBeen;
import com.bradelor.completethedelivery.fragment.HasBeenAllocatedFragment;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;

public class DeliveryOrderListPresent extends XPresent<HasBeenAllocatedFragment> {

    /**
     * The loading dialog appears only for page 1, so a first load shows it and later pages load
     * silently; onNext dismisses it on both branches. data is passed after orderType rather than
     * in parameter order, so the arguments must match NetWork's signature.
     */
    public void getDeliveryOrderList(final int page, String content, int data, String orderType, int sort) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getOrderPreIndex(page, content, "", orderType, data, null, null, sort, new ApiSubscriber<NetResult<OrderPreIndexBeen>>() {
            @Override
            public void onFail(NetError e) {
                // On a transport failure the view gets both the error and the page, so it can
                // decide what to reset for page 1 versus a later page.
                getV().getFailInfo(e);
                getV().fillError(e, page);
            }

            @Override
            public void onNext(NetResult<OrderPreIndexBeen> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().initOrderList(result.data);
                } else {
                    getV().showMsg(result.message);
                    // A null error tells fillError that the server did answer, but with a non-200
                    // code, after showMsg has shown its message.
                    getV().fillError(null, page);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Stock results go to initStock. A non-200 answer shows a toast directly instead of going
     * through the view.
     */
    public void getStockList() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    getV().initStock(result.data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Failures are ignored here and in getDriverList, and non-200 answers are dropped, so the view
     * keeps whatever line or driver list it already had.
     */
    public void getAllLine() {
        NetWork.getUserAllLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onFail(NetError e) {

            }

            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> result) {
                if (result.code == 200) {
                    getV().initLines(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDriverList() {
        NetWork.getDrivers(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError e) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    getV().initStaffs(result.data);
                }
            }
        }, getV().bindToLifecycle());

    }
}
