/*
 * Loads the department list for PerformanceTasksActivity and hands it to fillGradeLit as received,
 * without adding a placeholder entry or building a tree.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.PerformanceTasksActivity;

import java.util.ArrayList;

public class PerformanceTasksAPresent extends XPresent<PerformanceTasksActivity> {


    public void getDepartList() {
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> netResult) {
                // Only a 200 reply updates the view; network errors and other codes are ignored.
                if (netResult.code == 200) {
                    getV().fillGradeLit(netResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
