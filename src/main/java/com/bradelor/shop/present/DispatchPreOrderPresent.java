/*
 * Presenter for dispatching pre-orders. It loads the lists the screen works with (orders by page,
 * stock, lines, staff and drivers), sends dispatch requests, and fetches a pre-check count. Each
 * method issues one NetWork call and passes the reply to a matching callback on
 * DispatchPreOrderActivity. Success is judged by code 200 everywhere except preCheckCount, which
 * uses isSuccess(). The only post-processing is initResult, which dispatch applies to the returned
 * DispatchResult before reporting it, and the class holds no fields, so calls share no state.
 */
package com.bradelor.shop.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.activity.DispatchPreOrderActivity;
import com.bradelor.shop.bean.AllotList;
import com.bradelor.shop.bean.DispatchResult;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.PreCheckCountBean;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.List;

public class DispatchPreOrderPresent extends XPresent<DispatchPreOrderActivity> {

    /**
     * page is passed back to initOrderList together with data, which is forwarded unchanged and
     * may be null. A non-200 reply only toasts the server message.
     */
    public void getDeliveryOrderList(int page, String depot_id, String line_id, String staff_id) {
        NetWork.getPreOrderList(page, depot_id, line_id, staff_id, new ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DeliveryOrderBean>> result) {
                if (result.code == 200) {
                    ArrayList<DeliveryOrderBean> data = result.data;
                    getV().initOrderList(page, data);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getStockList(){
        // The fixed argument 3 is passed through unchanged. A non-200 reply only toasts the server
        // message.
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if(result.code == 200){
                    getV().initStock(result.data);
                }else{
                    ToastUtils.showToast(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    public void getAllLine() {
        // Lines reach initLines only on code 200. All other replies and transport failures are
        // dropped.
        NetWork.getUserAllLines(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> arrayListNetResult) {
                if (arrayListNetResult.code == 200) {
                    getV().initLines(arrayListNetResult.data);
                }
            }

            @Override
            public void onFail(NetError e) {

            }
        }, getV().bindToLifecycle());
    }

    public void distributeStaff() {
        // Unlike the pre-check presenter's staff loader, no placeholder entry is added here and
        // null data is passed on as is.
        NetWork.distributeStaff(new ApiSubscriber<NetResult<List<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DriverBean>> result) {
                if (result.code == 200) {
                    getV().initStaffs(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDrivers(String line_id) {
        NetWork.getDriverList1(line_id, new ApiSubscriber<NetResult<ArrayList<Driver>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<Driver>> result) {
                // Any loading dialog is dismissed before the code is checked. On code 200 a null
                // driver list is replaced by an empty one, so initDrivers never receives null.
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<Driver> data = result.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    getV().initDrivers(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Both callbacks close the dialog opened here. Transport errors are toasted with the error's
     * localized message instead of going to getFailInfo. On code 200, initResult prepares each
     * allot entry before dispatchSuc receives the same result object.
     */
    public void dispatch(String order_ids, String driver_id, String line_id) {
        getV().showLoadingDialog();
        NetWork.deliveryPreOrder(order_ids, driver_id, line_id, new ApiSubscriber<NetResult<DispatchResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<DispatchResult> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    initResult(result.data);
                    getV().dispatchSuc(result);

                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Same flow as dispatch, but the request goes through onlyDeliveryPreOrder. The result reaches
     * dispatchSuc without initResult, so setSub is never called on its AllotList entries.
     */
    public void onlyDispatch(String order_ids, String driver_id, String line_id) {
        getV().showLoadingDialog();

        NetWork.onlyDeliveryPreOrder(order_ids, driver_id, line_id, new ApiSubscriber<NetResult<DispatchResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<DispatchResult> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().dispatchSuc(result);

                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Calls setSub on every AllotList in allot_list. A null result, or an allot_list that is null
     * or empty, leaves the result untouched. Changes are made in place on the beans the view then
     * receives.
     */
    public final void initResult(DispatchResult result) {
        if (result != null) {
            List<AllotList> list = result.allot_list;
            if (list != null && list.size() > 0) {
                for (AllotList allotList : list) {
                    allotList.setSub();
                }
            }
        }
    }

    public void preCheckCount(String staffId) {
        // Only staffId varies here; the other arguments are fixed. The count is shown only on
        // success with non-null data.
        NetWork.preCheckCount(-1, -1, "", "", staffId, new ApiSubscriber<NetResult<PreCheckCountBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreCheckCountBean> result) {
                if (result.isSuccess()) {
                    PreCheckCountBean data = result.data;

                    if (data != null) {
                        getV().showPreCount(data.count);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }
}
