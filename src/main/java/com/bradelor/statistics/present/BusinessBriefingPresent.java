/*
 * Loads business briefing figures and the sales list for the briefing screen. getBriefing fetches
 * the briefings for a given type and calls setSub on each one before handing the list to initView.
 * It then signals complete once the request stream finishes. getBusinessSaleList passes the sales
 * list to setSaleList only on code 200 and ignores its errors.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.BusinessBriefingActivity;
import com.bradelor.statistics.bean.BusinessBriefing;
import com.bradelor.statistics.bean.SaleList;

import java.util.ArrayList;

public class BusinessBriefingPresent extends XPresent<BusinessBriefingActivity> {
    public void getBriefing(int type) {
        NetWork.getBusinessBriefing(type, new ApiSubscriber<NetResult<ArrayList<BusinessBriefing>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            // complete is called from onComplete, after onNext has handled the result, whatever
            // the result code was.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().complete();
            }

            @Override
            public void onNext(NetResult<ArrayList<BusinessBriefing>> result) {
                if (result.code == 200) {
                    ArrayList<BusinessBriefing> data = result.data;
                    // setSub runs only when the list is non-empty. A null list still reaches
                    // initView unchanged, as null.
                    if (data != null && data.size() > 0) {
                        for (BusinessBriefing briefing : data) {
                            briefing.setSub();
                        }
                    }
                    getV().initView(data);
                } else {
                    // Non-200 results and transport errors are shown as toasts rather than passed
                    // to the screen.
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getBusinessSaleList() {
        NetWork.getBusinessSaleList(new ApiSubscriber<NetResult<ArrayList<SaleList>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<SaleList>> result) {
                if (result.code == 200) {
                    getV().setSaleList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
