/*
 * Presenter for a CangKuListActivity view that requests a list of CangKubean records filtered by
 * keyword and date through NetWork.cangKuList and hands the outcome back to the view. The loading
 * dialog is shown before the request starts. Failures go to getFailInfo and each emitted result
 * goes unchecked to getCKListSuccessInfo, with the subscription bound to the view's lifecycle.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.CangKuListActivity;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class CangKuPresent extends XPresent<CangKuListActivity> {
    public void cangKuList(final String keyword,String date) {
        getV().showLoadingDialog();
        NetWork.cangKuList(keyword,date, new ApiSubscriber<NetResult<ArrayList<CangKubean>>>(){

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult result) {
                getV().getCKListSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }
}
