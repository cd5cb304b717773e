/*
 * Supplies PerformanceRankingActivity with paged user rankings and the department list.
 * getUserRank forwards its filters to NetWork.getUserRank and reports through initRanking or
 * getRankFail, passing the page it asked for. getDepartList hands the raw department list to
 * fillGradeLit.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.activity.PerformanceRankingActivity;
import com.bradelor.statistics.bean.UserRank;

import java.util.ArrayList;

public class PerformanceRankingPresent extends XPresent<PerformanceRankingActivity> {

    public void getUserRank(int page, String datetime, String end_time, String user_id, String task_condition, String depart_id, String sort_field) {
        // The arguments are reordered for NetWork: depart_id comes before user_id, and
        // task_condition and sort_field come after the dates.
        NetWork.getUserRank(page, depart_id, user_id, datetime, end_time, task_condition, sort_field, new ApiSubscriber<NetResult<ArrayList<UserRank>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getRankFail(page, error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<UserRank>> netResult) {
                if (netResult.code == 200) {
                    getV().initRanking(page, netResult.data);
                } else {
                    getV().getRankFail(page, netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDepartList() {
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> netResult) {
                // Network failures and non-200 replies are both dropped without telling the view,
                // while a 200 reply with null data still reaches fillGradeLit.
                if (netResult.code == 200) {
                    getV().fillGradeLit(netResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
