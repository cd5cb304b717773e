/*
 * Presenter for the finished-order fragment. Each method sends one NetWork request bound to the
 * fragment's lifecycle through bindToLifecycle, and passes the reply to a matching view callback
 * such as initOrderList, initStock or dispatchSuc. Some methods load lookup lists: stock, lines,
 * pay types, staff and drivers. orderDone and orderDoneAll both report success through
 * dispatchSuc. The class keeps no fields, so the view returned by getV() is the only shared
 * object.
 */
package com.bradelor.shop.present;

import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderAllDoneBean;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.fragment.FinishedOrderFragment;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.List;

public class FinishPreOrderPresent extends XPresent<FinishedOrderFragment> {
    /**
     * Loads one page of completed pre-orders. pg goes back unchanged to initOrderList together
     * with the data, so the view knows which page the list belongs to.
     */
    public void getOrderList(int pg, String key, String startTime, String endTime, String shop_id, int driver_status, String line_id, String staff_id, String pay_type) {
        NetWork.getPreOrderDoneList(pg, key, startTime, endTime, shop_id, driver_status, line_id, staff_id, pay_type, 2, new ApiSubscriber<NetResult<List<OrderDoneBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<OrderDoneBean>> o) {
                // A transport failure goes to getFailInfo. A reply with any code other than 200
                // only shows its message as a toast and leaves the list untouched.
                if (o.code == 200) {
                    getV().initOrderList(pg, o.data);
                } else
                    ToastUtils.showToast(o.message);
            }
        }, getV().bindToLifecycle());
    }

    public void getStockList() {
        // Follows the same pattern as getOrderList: code 200 sends the list to initStock, and any
        // other code shows the server message.
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> o) {
                if (o.code == 200)
                    getV().initStock(o.data);
                else ToastUtils.showToast(o.message);
            }
        }, getV().bindToLifecycle());
    }

    public void getAllLine() {
        NetWork.getLineList(new ApiSubscriber<NetResult<List<VisitRouterBean>>>() {
            // Failures are dropped and non-200 replies are not acted on, so the view keeps
            // whatever line list it already had.
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<VisitRouterBean>> o) {
                if (o.code == 200) {
                    getV().initLines(o.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getPayType() {
        NetWork.getPayTypeList(new ApiSubscriber<NetResult<List<PayType>>>() {
            // Follows the same silent handling as getAllLine: only code 200 reaches initPayType.
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<PayType>> o) {
                if (o.code == 200) {
                    getV().initPayType(o.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void distributeStaff() {
        // The staff list arrives as DriverBean items and goes to initStaffs. A non-200 reply shows
        // nothing, and only transport errors reach getFailInfo.
        NetWork.distributeStaff(new ApiSubscriber<NetResult<List<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<DriverBean>> o) {
                if (o.code == 200) {
                    getV().initStaffs(o.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDrivers(String keyword) {
        // keyword is forwarded to the driver search. The loading dialog is dismissed on every
        // reply before the code is checked. A null list is replaced with an empty one, so
        // initDrivers never receives null.
        NetWork.getDriverList1(keyword, new ApiSubscriber<NetResult<ArrayList<Driver>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<Driver>> employeeType) {
                getV().dismissLoadingDialog();
                if (employeeType.code == 200) {
                    ArrayList<Driver> data = employeeType.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    getV().initDrivers(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void orderDone(String id) {
        // Completes a single order by id. Unlike orderDoneAll, a failure is shown as a toast of
        // the error's localized message instead of going to getFailInfo.
        NetWork.orderDone(id, new ApiSubscriber<NetResult<OrderAllDoneBean>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<OrderAllDoneBean> o) {
                if (o.code == 200)
                    getV().dispatchSuc(o.data);
                else ToastUtils.showToast(o.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Submits the completion details for order_id, forwarding every value unchanged and in the
     * same order. Success reaches the same dispatchSuc callback as orderDone, with the same
     * OrderAllDoneBean type.
     */
    public void orderDoneAll(String order_id, String remark, String pay_price, String used_stk_id, String strTime, int pay_type,
                             String staff_id, String driver_id, String pick_type_id, int parts) {
        NetWork.orderDoneAll(order_id, remark, pay_price, used_stk_id, strTime, pay_type, staff_id, driver_id, pick_type_id,
                parts, new ApiSubscriber<NetResult<OrderAllDoneBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<OrderAllDoneBean> o) {
                        if (o.code == 200) {
                            getV().dispatchSuc(o.data);
                        } else {
                            ToastUtils.showToast(o.message);
                        }
                    }
                }, getV().bindToLifecycle());
    }
}
