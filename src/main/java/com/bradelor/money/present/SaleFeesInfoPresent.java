/*
 * Presenter for the fee detail screen: it loads one sale-fee record, decides from locally stored
 * permissions whether to show the action button, and voids the record. getFeesInfo runs the
 * permission check first, so the button state is set before the detail arrives.
 */
package com.bradelor.money.present;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.activity.SaleFeesInfoActivity;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.net.NetWork;

import java.util.List;

public class SaleFeesInfoPresent extends XPresent<SaleFeesInfoActivity> {
    public void getFeesInfo(int id) {
        // Runs synchronously from stored data, before the network request starts.
        getFunList();
        getV().showLoadingDialog();
        NetWork.getSaleFeesInfo(id, new ApiSubscriber<NetResult<SaleFeesInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleFeesInfo> result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().setInfo(result.data);
                } else {
                    getV().getFailInfo(null);
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getFunList() {
        // Reads the permission list stored as JSON under "auth_fun" and parses it with the shared
        // Gson into AuthFunBean objects.
        String auth_fun = SharedPref.getInstance(getV()).getString("auth_fun", "");
        List<AuthFunBean> beans = GsonFactory.getSingletonGson().fromJson(auth_fun, new TypeToken<List<AuthFunBean>>() {
        }.getType());
        // The null and size checks cover a missing or empty stored list, in which case the button
        // stays hidden.
        if (beans != null && beans.size() > 0) {
            for (AuthFunBean fun : beans) {
                // Returns at the first match, so setShowButton is called at most once even with
                // duplicate entries.
                if (fun.fun_id == 43) {
                    getV().setShowButton();
                    return;
                }
            }
        }
    }

    public void deleteOrder(int id) {
        getV().showLoadingDialog();
        NetWork.scrapSaleFees(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.isSuccess()) {
                    getV().scrapSuccess();
                } else {
                    // A failed void goes to the error handler with a null error and also shows the
                    // server message as a toast.
                    getV().getFailInfo(null);
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
