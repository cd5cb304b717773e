/*
 * Acts as the presenter for UnFinishedOrderFragment: each method starts a NetWork request and
 * sends the reply to a callback on the fragment. Every request uses an anonymous ApiSubscriber
 * whose onNext accepts only code 200 and passes result.data to the view. On other codes some
 * methods show the server message and others do nothing. All requests are tied to
 * getV().bindToLifecycle(), so their lifetime follows the fragment. No state is kept between
 * calls: getOrderList hands page back with the data, and cancelPreOrder hands the row position
 * back.
 */
package com.bradelor.shop.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.fragment.UnFinishedOrderFragment;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnFinishPreOrderPresent extends XPresent<UnFinishedOrderFragment> {

    /**
     * Passes every filter argument unchanged, plus a fixed 3, to the request; page is final
     * because the anonymous subscriber captures it and returns it to initOrderList with the rows.
     */
    public void getOrderList(final int page, String search, String start, String end, String cust_id, int cust_type, String line_id, String user_id, String status) {
        NetWork.getPreOrderDoneList(page, search, start, end, cust_id, cust_type, line_id, user_id, status, 3, new ApiSubscriber<NetResult<List<OrderDoneBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<OrderDoneBean>> result) {
                // Any code other than 200 only shows result.message as a toast, so the view's
                // current list is left untouched.
                if (result.code == 200) {
                    getV().initOrderList(page, result.data);
                } else
                    ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses the same fixed 3 as getOrderList; failures go to getFailInfo and non-200 replies to a
     * toast.
     */
    public void getStockList() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    getV().initStock(result.data);
                } else
                    ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    //所有线路
    public void getAllLine() {
        NetWork.getLineList(new ApiSubscriber<NetResult<List<VisitRouterBean>>>() {
            // Here and in getPayType, a network failure is dropped without telling the view, and a
            // non-200 reply is also ignored.
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<VisitRouterBean>> result) {
                if (result.code == 200) {
                    getV().initLines(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    //支付方式
    public void getPayType() {
        NetWork.getPayTypeList(new ApiSubscriber<NetResult<List<PayType>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<PayType>> result) {
                if (result.code == 200) {
                    getV().initPayType(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    //所有员工
    public void distributeStaff() {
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

    public void getDrivers(String carId) {
        NetWork.getDriverList1(carId, new ApiSubscriber<NetResult<ArrayList<Driver>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<Driver>> result) {
                // The loading dialog is dismissed for any reply, whatever its code.
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<Driver> data = result.data;
                    // A null list becomes an empty one, so initDrivers always gets a non-null list
                    // on success.
                    if (data == null) data = new ArrayList<>();
                    getV().initDrivers(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    //撤销
    public void cancelPreOrder(String id, int pos) {
        NetWork.cancelPreSale(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                // On success the view shows a message, receives the original pos through cancelOk,
                // and then a RefreshEvent is posted on the default EventBus so other subscribers
                // can reload.
                if (result.code == 200) {
                    getV().showMsg("取消成功");
                    getV().cancelOk(pos);
                    EventBus.getDefault().post(new RefreshEvent());
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }
}
