/*
 * Presenter for the transfer-order screen: each method starts one NetWork request and hands the
 * result back to the TransferOrderActivity view through getV(). billAllotList loads one page of
 * orders under the current filters, while getTransferStatus, getTransferType, getStocks and
 * getUserList fetch the option lists the view uses for its filters. checkAuth turns a JSON
 * permission list into two flags for the view. Every request passes getV().bindToLifecycle() so it
 * is tied to the view's lifecycle, and only a reply code of 200 counts as success.
 */
package com.bradelor.transfer.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.activity.TransferOrderActivity;
import com.bradelor.transfer.bean.BillAllotBean;
import com.bradelor.transfer.bean.OrderStatus;
import com.bradelor.transfer.bean.OrderType;
import com.bradelor.transfer.bean.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransferOrderPresent extends XPresent<TransferOrderActivity> {

    /**
     * Requests pages of 10 orders and passes the other arguments to NetWork.billAllotList
     * unchanged. Only page 1 shows the loading dialog, so load-more calls run without one.
     */
    public void billAllotList(final int page, int status,int type,final int stockId,int logistics,int allType,String userId,String transportNumber) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.billAllotList(page, status,type,stockId,logistics,allType,userId,transportNumber,10, new ApiSubscriber<NetResult<BillAllotBean>>() {
            @Override
            public void onNext(NetResult<BillAllotBean> result) {
                // Dismissed before the code is checked, so the dialog closes on both a 200 reply
                // and any other code.
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillList(result.data);
                }else{
                    getV().fillFail();
                }
            }

            @Override
            public void onFail(NetError error) {
                // A network error reaches both the view's error handling and fillFail, the same
                // fillFail path a non-200 reply takes.
                getV().getFailInfo(error);
                getV().fillFail();
            }
        }, getV().bindToLifecycle());
    }

    public void getTransferStatus() {
        NetWork.getTransferStatus(new ApiSubscriber<NetResult<ArrayList<OrderStatus>>>() {
            @Override
            public void onNext(NetResult<ArrayList<OrderStatus>> result) {
                // Non-200 replies are dropped without notice here and in the other option loaders;
                // only network errors reach getFailInfo.
                if (result.code == 200) {
                    getV().initOrderStatus(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }


    public void getTransferType() {
        NetWork.getTransferTypes(new ApiSubscriber<NetResult<ArrayList<OrderType>>>() {
            @Override
            public void onNext(NetResult<ArrayList<OrderType>> result) {
                if (result.code == 200) {
                    getV().initOrderTypes(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    public void getStocks() {
        NetWork.getStockList(3, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    getV().initStocks(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        NetWork.getUserList(-1, -1,null,-1,null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onNext(NetResult<UserBean> result) {
                // data is checked for null because rows is read from it; the fixed -1 and null
                // arguments go to the request as given.
                if (result.code == 200 && result.data != null) {
                    getV().initUsers(result.data.rows);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }


    /**
     * result is a JSON array of AuthFunBean; null or empty input does nothing.
     */
    public void checkAuth(String result) {
        if (!TextUtils.isEmpty(result)) {
            Type type = new TypeToken<List<AuthFunBean>>() {
            }.getType();
            List<AuthFunBean> beans = GsonFactory.getSingletonGson().fromJson(result, type);
            AuthFunBean shenpi = null, daoru = null;
            // Looks for the entries with fun_id 20 and 21 and stops once both are found; if one id
            // repeats before then, the later entry wins.
            for (AuthFunBean bean : beans) {
                if (bean.fun_id == 20) {
                    shenpi = bean;
                } else if (bean.fun_id == 21) {
                    daoru = bean;
                }
                if (shenpi != null && daoru != null) {
                    break;
                }
            }
            // The view is told only when both entries exist. Example:
            // [{fun_id:20,status:0},{fun_id:21,status:1}] gives showAuth(true, -1), and a status
            // of 0 for fun_id 21 would give 1 instead.
            if (shenpi != null && daoru != null) {
                getV().showAuth(shenpi.status == 0, daoru.status == 0 ? 1 : -1);
            }
        }
    }

}
