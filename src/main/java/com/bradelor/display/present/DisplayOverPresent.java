/*
 * Presenter for DisplayOverActivity that requests one page of AttendDisplay entries filtered by
 * status and a start and end time. It passes 2 as the third argument of the same list call that
 * the manager presenter makes with 1.
 */
package com.bradelor.display.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.display.activity.DisplayOverActivity;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

public class DisplayOverPresent extends XPresent<DisplayOverActivity> {
    public void getDisplay(int dStatus, int page,String startTime,String endTime) {
        NetWork.getAttendDisplayList(page,dStatus,2,startTime,endTime,new ApiSubscriber<NetResult<BaseBean<AttendDisplay>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BaseBean<AttendDisplay>> result) {
                // A reply that is not a success is wrapped in a NetError with code 5, so
                // server-side and network failures both reach getFailInfo.
                if(result.isSuccess()){
                    getV().fillInfo(result.data,page);
                }else {
                    getV().getFailInfo(new NetError(result.message,5));
                }
            }

        }, getV().bindToLifecycle());
    }
}
