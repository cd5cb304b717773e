/*
 * Presenter for DisplaySumDetailActivity that fetches one page of CustDisplayBean. It uses a fixed
 * page size of 10 and passes on the caller's filter, sort and date arguments.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.display.activity.DisplaySumDetailActivity;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.net.NetWork;

public class DisplaySumDetailPresent extends XPresent<DisplaySumDetailActivity> {
    public void displayMReviewList(int page, int chosenPosition, int tags, int orderTyp, String key, String start_time, String end_time,int type,String sort) {


        // The loading dialog is shown only for the first page, while onNext dismisses it for every
        // page.
        if(page==1){
            getV().showLoadingDialog();
        }
        NetWork.getDisplayList( page, 10,  chosenPosition,  tags,  orderTyp, key,  start_time,  end_time,  type,  sort, new ApiSubscriber<NetResult<CustDisplayBean>>() {
            @Override
            public void onFail(NetError error) {
                // A network failure both reports the error and calls fillInfoFail, whereas a
                // non-200 reply calls only fillInfoFail and shows no message.
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustDisplayBean> result) {
                getV().dismissLoadingDialog();
                if(result.code==200){
                    getV().fillListInfo(result.data);
                }else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

}
