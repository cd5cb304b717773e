/*
 * Loads one page of award history through NetWork.accumHistory, with the request bound to the
 * activity's lifecycle. Successful data goes to fillInfo together with the requested page. A
 * network failure or an unsuccessful result goes to getFailInfo with that same page; the
 * unsuccessful result is wrapped as a NetError holding the server message and code 0. No loading
 * dialog is shown here.
 */
package com.bradelor.promotion.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.promotion.HadAwardActivity;
import com.bradelor.promotion.bean.PromotionHistoryResult;

public class HadAwardPresent extends XPresent<HadAwardActivity> {

    public void getData(int is_status, String start_date, String end_date, int page,String keyword) {
        NetWork.accumHistory(is_status, start_date, end_date, page,keyword, new ApiSubscriber<NetResult<PromotionHistoryResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page,error);
            }

            @Override
            public void onNext(NetResult<PromotionHistoryResult> result) {
                if (result.isSuccess()){
                    getV().fillInfo(result.data,page);
                }else{
                    getV().getFailInfo(page,new NetError(result.message, 0));
                }
            }

        }, getV().bindToLifecycle());
    }
}
