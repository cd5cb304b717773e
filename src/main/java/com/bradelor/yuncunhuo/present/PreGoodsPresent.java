/*
 * Backs the pre-stock goods list fragment: it loads pages of goods, submits a check for an order,
 * and turns a permissions JSON into two flags for the view. Both network calls show a loading
 * dialog, are bound to the fragment's lifecycle and close the dialog in onNext. getSale makes no
 * request and reports its result straight to initSaleStatus.
 */
package com.bradelor.yuncunhuo.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.bean.YuCunGoods;
import com.bradelor.yuncunhuo.fragment.PreGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsPresent extends XPresent<PreGoodsFragment> {

    /**
     * Same request as the overview list but with the fixed argument 1 and no date range; the page
     * number is not passed to fillList. Non-200 results become a NetError with code 5.
     */
    public void getYCKGoodsList(int customer_id, final int page) {
        if (page == 1)
            getV().showLoadingDialog();
        NetWork.getYuCunGoodsList(customer_id, page, 10, 1, null, null, new ApiSubscriber<NetResult<ArrayList<YuCunGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<YuCunGoods>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillList(result.data);
                } else {
                    getV().getFailInfo(new NetError(result.message, 5));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sends the order id with the fixed value -1. The server message is shown for every response,
     * and checkOk runs only on code 200.
     */
    public void preGoodsCheckOrder(String order_id) {
        getV().showLoadingDialog();
        NetWork.preGoodsCheckOrder(order_id, -1, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取销售权限函数  (获取参数为ture时，有权限)
     */
    public void getSale(String authFunctionBeanJson) {
        // Both flags start true, so a null or empty JSON, or a list with no fun_id 2 or 3, grants
        // both permissions.
        boolean sale = true;//销售单权限
        boolean money = true;
        if (!TextUtils.isEmpty(authFunctionBeanJson)) {
            List<AuthFunBean> authFunctionBeans = GsonFactory.getSingletonGson().fromJson(authFunctionBeanJson, new TypeToken<List<AuthFunBean>>() {
            }.getType());
            for (AuthFunBean bean : authFunctionBeans) {
                // fun_id 2 sets the sale flag and fun_id 3 the money flag: status 0 allows and any
                // other status denies. Other ids are ignored, and if an id repeats, the last entry
                // wins.
                switch (bean.fun_id) {
                    case 2:
                        if (bean.status == 0)
                            sale = true;
                        else
                            sale = false;
                        break;
                    case 3:
                        if (bean.status == 0)
                            money = true;
                        else
                            money = false;
                        break;
                }
            }
        }
        getV().initSaleStatus(sale, money);
    }

}
