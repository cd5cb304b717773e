/*
 * Fetches one page of performance tasks for PerformanceTasksFragment. It reports the outcome
 * together with the requested page number, through initTasks on a 200 reply or getFailInfo
 * otherwise.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.PerformanceTasksFragment;
import com.bradelor.statistics.bean.PerformanceTask;

import java.util.ArrayList;

public class PerformanceTasksPresent extends XPresent<PerformanceTasksFragment> {

    public void getTasks(int ePageTask, int page, String datetime, String end_time, String departId, String keyword) {
        // ePageTask is forwarded unchanged as the first argument. Network errors pass getMessage()
        // to the view, not a localized message.
        NetWork.getUserTask(ePageTask, page, datetime, end_time, departId, keyword, new ApiSubscriber<NetResult<ArrayList<PerformanceTask>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page, error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<PerformanceTask>> netResult) {
                if (netResult.code == 200) {
                    getV().initTasks(page, netResult.data);
                } else {
                    getV().getFailInfo(page, netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
