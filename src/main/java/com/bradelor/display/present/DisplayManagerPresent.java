/*
 * Presenter for DisplayManagerActivity that loads a paged list of AttendDisplay entries and
 * submits a review for one entry. It reports results back through getV(), with requests tied to
 * the view's lifecycle.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.display.activity.DisplayManagerActivity;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

/**
 * @Description 终端陈列 经理
 */
public class DisplayManagerPresent extends XPresent<DisplayManagerActivity> {
    /**
     * The page number is passed back to both initData and getListFail, so the view knows which
     * page each outcome belongs to. Network errors and non-200 codes both go through getListFail
     * with their message.
     */
    public void getDisplay(int page, int type) {

        NetWork.getAttendDisplayList(page, type,1,null,null, new ApiSubscriber<NetResult<BaseBean<AttendDisplay>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getListFail(page,error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<BaseBean<AttendDisplay>> result) {
                if (result.code == 200) {
                    getV().initData(page,result.data);
                } else {
                    getV().getListFail(page,result.message);
                }
            }

        }, getV().bindToLifecycle());
    }


    /**
     * Shows the loading dialog and dismisses it in onComplete. On a 200 reply the passed bean is
     * changed in place to step_status 2 with matching text before checkOk is called, so the view's
     * row shows the new state without reloading. Other codes only show the message as a toast.
     */
    public void displayMToExamine(AttendDisplay bean) {
        getV().showLoadingDialog();
        NetWork.displayMToExamine(bean.d_cust_id, new ApiSubscriber<NetResult>() {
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
                if (result.code == 200) {
                    ToastUtils.showToast("审核成功");
                    bean.step_status = 2;
                    bean.step_status_text = "已审核";
                    getV().checkOk();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }


        }, getV().bindToLifecycle());
    }
}
