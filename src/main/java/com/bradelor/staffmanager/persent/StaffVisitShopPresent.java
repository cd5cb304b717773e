/*
 * Presenter that lists the shops a user visited on a given day and passes the result to fillList.
 * It calls userPathLine with a third argument of 1, where the path presenters pass 0. It returns
 * early on an empty user id or time, before showing the dialog. The dialog is dismissed in onNext
 * whatever the code, and non-200 codes show the server message.
 */
package com.bradelor.staffmanager.persent;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.fragment.StaffVisitShopFragment;

import java.util.List;

public class StaffVisitShopPresent extends XPresent<StaffVisitShopFragment> {
    public void userPathLine(String userId, String time) {
        if (TextUtils.isEmpty(userId))
            return;
        if (TextUtils.isEmpty(time))
            return;
        getV().showLoadingDialog();
        NetWork.userPathLine(userId, time, 1, new ApiSubscriber<NetResult<List<ShopVisitBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ShopVisitBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
