/*
 * Drives the grade list: it fetches pages of grades, sends a new order and deletes a grade,
 * reporting the results to GradeSetActivity. Every request is bound to the view's lifecycle.
 * Results go to fillChannel, fillChannelFail and deleteOk.
 */
package com.bradelor.setting.grade;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.GradeBean;

import java.util.List;

/**
 * 功能：客户等级
 */

public class GradeSetPresent extends XPresent<GradeSetActivity> {
    /**
     * Fetches 10 grades per page. The loading dialog appears only for page 1, so later pages load
     * without one, yet onNext dismisses the dialog every time.
     */
    public void customerClassIndex(int page) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        ApiBaseSetWork.customerClassIndex(page,10,-1,new ApiSubscriber<NetResult<List<GradeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // A network failure and a non-200 code both end in fillChannelFail, so the view
                // hears of every unsuccessful page.
                getV().fillChannelFail();
            }

            @Override
            public void onNext(NetResult<List<GradeBean>> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    getV().fillChannel(bean.data);
                }else{
                    getV().fillChannelFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerClassSort(int user_id, String ids) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerClassSort(user_id,ids,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            // The result code is not checked here; any response only closes the dialog.
            @Override
            public void onNext(NetResult bean) {
                getV().dismissLoadingDialog();
            }
        }, getV().bindToLifecycle());
    }

    public void customerClassDelete(int id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.customerClassDelete(id,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult bean) {
                getV().dismissLoadingDialog();
                // The server message is shown whatever the code, while deleteOk runs only for code
                // 200.
                getV().showMsg(bean.message);
                if (bean.code == 200) {
                    getV().deleteOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
