/*
 * Loads the delivery order list for the DeliveryOrderActivity view, along with its filter choices
 * (depots, lines and drivers), and accepts several orders at once. Before the list reaches the
 * view, initDistance gives each order a map point and its distance from the supplied position,
 * both in metres and as display text. All calls report back through the view and are bound to its
 * lifecycle.
 */
package com.bradelor.deliveryorder.present;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.activity.DeliveryOrderActivity;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DeliveryOrderPresent extends XPresent<DeliveryOrderActivity> {
    /**
     * The dialog flag only controls whether a loading dialog is shown; the coordinates are sent as
     * filters and also reused to measure distances.
     */
    public void getDeliveryOrderList(boolean dialog, final String longitude, final String latitude,
                                     String lineId, String customer, String orderCode, int deliveryAsk, String depotId,
                                     String staffId, String searchDate) {
        if (dialog) {
            getV().showLoadingDialog();
        }
        NetWork.getDeliveryOrderList(longitude, latitude,
                lineId, customer, orderCode, deliveryAsk, depotId, staffId, searchDate, new ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getListFail(error);
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<DeliveryOrderBean>> result) {
                        // The dialog is dismissed before the code check, so both branches close
                        // it.
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            ArrayList<DeliveryOrderBean> data = result.data;
                            initDistance(longitude, latitude, data);
                            getV().initOrderList(data);
                        } else {
                            ToastUtils.showToast(result.message);
                            // A non-200 result reaches getListFail with a null error, so that
                            // method has to handle null.
                            getV().getListFail(null);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Fills latLng, distance and distance1 on each item in place; a null or empty list is left
     * untouched.
     */
    public final void initDistance(String longitude, String latitude, ArrayList<DeliveryOrderBean> data) {
        if (data != null && data.size() > 0) {
            double slon = StringUtils.toDouble(longitude);
            double slat = StringUtils.toDouble(latitude);
            // LatLng takes latitude first and then longitude, the reverse of this method's
            // parameter order.
            LatLng latLng1 = new LatLng(slat, slon);
            LatLng latLng2;
            BigDecimal big2 = new BigDecimal("1000");
            for (DeliveryOrderBean item : data) {
                latLng2 = new LatLng(StringUtils.toDouble(item.latitude), StringUtils.toDouble(item.longitude));
                item.latLng = latLng2;
                // DistanceUtil gives the straight-line distance in metres; it is converted by
                // BigDecimalUtil.toString with 0 into item.distance, which the next steps parse as
                // a BigDecimal.
                double distance = DistanceUtil.getDistance(latLng1, latLng2);
                item.distance = BigDecimalUtil.toString(distance + "", 0);
                BigDecimal big1 = new BigDecimal(item.distance);
                int compare = BigDecimalUtil.compare(big1, big2);
                // Only values strictly above 1000 switch to kilometres, divided by 1000 with
                // argument 0; exactly 1000 stays as "1000米" and 800 gives "800米".
                if (compare > 0) {   //大于1000
                    BigDecimal div = BigDecimalUtil.div(big1, big2, 0);
                    item.distance1 = BigDecimalUtil.toString(div, 0) + "千米";
                } else {
                    item.distance1 = BigDecimalUtil.toString(big1, 0) + "米";
                }
            }
        }

    }


    //获取仓库
    public void getStockList() {
        // The argument 3 is passed unchanged; failures go to getFailInfo and non-200 codes to a
        // toast.
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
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

    public void getAllLine() {
        // Failures and non-200 codes are ignored, so the view hears nothing in those cases.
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

    //获取司机
    public void getDriverList() {
        // As with lines, errors and non-200 codes give the view nothing; the 0 argument is passed
        // unchanged.
        NetWork.getDriverUser(0, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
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

    //批量接单
    public void deliveryOrder(String orderIds) {
        // orderIds is one string carrying every selected order id; on 200 a toast shows and the
        // screen closes.
        getV().showLoadingDialog();
        NetWork.deliveryOrder(orderIds, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                // This failure branch does not dismiss the loading dialog here.
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    ToastUtils.showToast("接单成功");
                    getV().finish();
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, getV().bindToLifecycle());

    }
}
