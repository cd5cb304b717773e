/*
 * Fetches the users' attendance statistics, fills the view's list on code 200 and otherwise shows
 * the server's message.
 */
package com.bradelor.home.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.activity.SignStatisticsActivity;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class SignStatisticsPresent extends XPresent<SignStatisticsActivity> {

    public void getList(){
        getV().showLoadingDialog();
        NetWork.attendanceUserAttend(new ApiSubscriber<NetResult<List<SignInfoBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SignInfoBean>> result) {
                getV().dismissLoadingDialog();
                // On a non-200 code fillList is not called, so the list keeps its previous
                // contents.
                if (result.code == 200){
                    getV().fillList(result.data);
                }else {
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
