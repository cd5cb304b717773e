/*
 * Backs the visit-listing edit screen with two reads: a line plan's details by line id and the
 * list of selectable lines. They report to the view through fillOk and fillPlan, and both show the
 * server message when the code is not 200.
 */
package com.bradelor.setting.lineplan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.ApiBaseSetWork;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.lineplan.LPVisitListingEditActivity;

import java.util.List;

public class LinePlanWaitPresent extends XPresent<LPVisitListingEditActivity> {
    /**
     * On code 200 with null data, only the dialog closes and the screen keeps its content. Any
     * other code calls fillError and shows the message.
     */
    public void linePlanInfo(int line_id) {
        getV().showLoadingDialog();
        ApiBaseSetWork.linePlanInfo(line_id, new ApiSubscriber<NetResult<LpLineInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<LpLineInfoBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        getV().fillOk(result.data);
                    }
                } else {
                    getV().fillError();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Passes the flag 0 and neither opens nor closes the loading dialog. A transport failure only
     * reports the error, and a 200 result goes to fillPlan even when its data is null.
     */
    public void linePlanLineSelect(int userId) {
        ApiBaseSetWork.linePlanLineSelect(userId, 0, new ApiSubscriber<NetResult<List<LpLineSelBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<LpLineSelBean>> result) {
                if (result.code == 200) {
                    getV().fillPlan(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
