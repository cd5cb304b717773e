/*
 * Loads one commission scheme's detail for the commission info screen and restores commission
 * limit lists cached in shared preferences. commissionDetail shows a loading dialog and passes the
 * scheme to showInfo on code 200. Otherwise it passes the server message to showMsg. parseList
 * picks a Gson target type based on the preference key and parses the JSON string stored under
 * that key.
 */
package com.bradelor.statistics.present;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CommissionSchemeBean;
import com.bradelor.statistics.activity.CommissionInfoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CommissionDetailPresent extends XPresent<CommissionInfoActivity> {

    public void commissionDetail(int id) {
        getV().showLoadingDialog();
        NetWork.commissionDetail(id, new ApiSubscriber<NetResult<CommissionSchemeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CommissionSchemeBean> beanNetResult) {
                getV().dismissLoadingDialog();
                if (beanNetResult.code == 200) {
                    getV().showInfo(beanNetResult.data);
                } else {
                    getV().showMsg(beanNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The key selects the element type. C_LIMIT_PEOPLE gives UserListBean, C_LIMIT_BRAND gives
     * BrandListBean, and C_LIMIT_CLASS gives ClassListBean. The caller's T must match that choice,
     * because the returned list is cast without a check. Any other key leaves type null.
     */
    public <T> ArrayList<T> parseList(Gson gson, Context context, String shareKey) {

        Type type = null;
        if (shareKey.equals(ShareKey.C_LIMIT_PEOPLE)) {
            type = new TypeToken<ArrayList<CommissionSchemeBean.UserListBean>>() {
            }.getType();
        } else if (shareKey.equals(ShareKey.C_LIMIT_BRAND)) {
            type = new TypeToken<ArrayList<CommissionSchemeBean.BrandListBean>>() {
            }.getType();
        } else if (shareKey.equals(ShareKey.C_LIMIT_CLASS)) {
            type = new TypeToken<ArrayList<CommissionSchemeBean.ClassListBean>>() {
            }.getType();
        }

        // The stored string is read with an empty-string default when the key has no entry.
        return gson.fromJson(SharedPref.getInstance(context).getString(shareKey, ""), type);
    }


}
