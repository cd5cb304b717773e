/*
 * Backs the sales-manager screen: it loads the sales index, toggles an item's status and saves the
 * checked users for an entry. Each call here dismisses the loading dialog in onComplete rather
 * than in onNext. Failures go to getFailInfo, and every call is bound to the view lifecycle.
 * getAddUsers builds the JSON user-id list that setSaleUsers sends.
 */
package com.bradelor.setting.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.activity.SaleManagerActivity;
import com.bradelor.setting.bean.SaleManagerBean;
import com.bradelor.setting.bean.SaleUser;

import java.util.ArrayList;
import java.util.List;

public class SaleManagerPresent extends XPresent<SaleManagerActivity> {

    public void getSaleIndex() {
        getV().showLoadingDialog();
        NetWork.getSaleIndex(new ApiSubscriber<NetResult<ArrayList<SaleManagerBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ArrayList<SaleManagerBean>> result) {
                // On success the list goes to initIndex; otherwise only the server message is
                // shown.
                if (result.isSuccess()) {
                    getV().initIndex(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Failures are reported; non-success results show no message. trunSuccess runs only on success.
     */
    public void setSaleStatus(final SaleManagerBean item) {
        getV().showLoadingDialog();
        // item.is_close is sent as it currently stands, and on success the same item object is
        // passed back to trunSuccess.
        NetWork.setSaleStatus(item.id, item.is_close, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {

                if (result.isSuccess()) {
                    getV().trunSuccess(item);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void setSaleUsers(int id, List<SaleUser> data) {
        getV().showLoadingDialog();
        // If no user is checked, getAddUsers yields null, and that null is what gets sent.
        NetWork.setSaleUser(id, getAddUsers(data), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult result) {
                // On success refresh is called to reload; on failure the server message is shown.
                if (result.isSuccess()) {
                    getV().refresh();
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    public final String getAddUsers(List<SaleUser> data) {
        // Returns null, not an empty array, when data is null or empty or when no user has
        // is_check equal to 1. Otherwise it returns a JSON array of the checked user_id values in
        // list order, such as "[4,9]".
        if (data != null && data.size() > 0) {
            List<Integer> ids = new ArrayList<>();
            for (SaleUser user : data) {
                if (user.is_check == 1) {
                    ids.add(user.user_id);
                }
            }
            if (ids.size() > 0) {
                return GsonFactory.getSingletonGson().toJson(ids);
            }
        }
        return null;
    }
}
