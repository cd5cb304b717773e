/*
 * Presenter that fetches one user's visit records for a date and passes result.data unchanged to
 * setUserVisitList. An empty user id or date makes it return before anything is shown. The loading
 * dialog is dismissed in onNext whatever the code, and non-200 replies show the server message.
 */
package com.bradelor.staffmanager.persent;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.VisitBean;
import com.bradelor.staffmanager.fragment.StaffVisitLogFragment;

import java.util.ArrayList;

public class StaffVisitLogPresent extends XPresent<StaffVisitLogFragment> {
    public void getUserVisitList(String userId, String date) {
        // Both checks come before showLoadingDialog, so an early return leaves no dialog open and
        // sends no request.
        if (TextUtils.isEmpty(userId))
            return;
        if (TextUtils.isEmpty(date))
            return;
        getV().showLoadingDialog();
        NetWork.getUserVisitList(userId, date, new ApiSubscriber<NetResult<ArrayList<VisitBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().setUserVisitList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
