/*
 * Fetches one page of staff return statistics for a date range, a department id and a staff id,
 * and passes the page back to the fragment with either the rows or an error message.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.StaffReturnStatisticsFragment;
import com.bradelor.statistics.bean.ReturnStatistics;

import java.util.ArrayList;

public class StaffReturnStatisticsPresent extends XPresent<StaffReturnStatisticsFragment> {
    /**
     * page is final because the subscriber captures it. The network-failure path and the non-200
     * path both call getFailInfo with the page, the first using the exception message and the
     * second the server message. No loading dialog is shown.
     */
    public void getStatics(final int page, String start, String end, String depId, String psId) {
        NetWork.getReturnStatics(page, start, end, depId, psId, new ApiSubscriber<NetResult<ArrayList<ReturnStatistics>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page, error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<ReturnStatistics>> result) {
                if (result.code == 200) {
                    getV().initStatics(page, result.data);
                } else
                    getV().getFailInfo(page, result.message);
            }
        }, getV().bindToLifecycle());
    }
}
