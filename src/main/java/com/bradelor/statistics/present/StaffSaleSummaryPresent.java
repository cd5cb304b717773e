/*
 * Loads a page of the staff sales summary and appends the server's total row before handing the
 * rows to the activity. getData shows the loading dialog and sends a successful reply to initData,
 * which adds the total and calls setData.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.StaffSaleSummaryActivity;
import com.bradelor.statistics.bean.SaleSummary;
import com.bradelor.statistics.bean.SaleSummaryBean;

import java.util.ArrayList;

public class StaffSaleSummaryPresent extends XPresent<StaffSaleSummaryActivity> {
    /**
     * Success is judged by result.isSuccess(). A failed reply reports page 1 whatever page was
     * requested.
     */
    public void getData(int page, int pageSize, String start, String end, int id) {
        getV().showLoadingDialog();
        NetWork.getSaleSummaryList(page, pageSize, start, end, id, new ApiSubscriber<NetResult<SaleSummary>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleSummary> result) {
                if (result.isSuccess())
                    initData(result.data);
                else
                    getV().getFailInfo(result.message, 1);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The total row is appended only when the list has at least one row, so three rows become four
     * with the total last. Its staff_name is replaced by the 合计： label. An empty or null list goes
     * to setData unchanged, and a null bean passes null.
     */
    public final void initData(SaleSummary data) {
        if (data != null) {
            ArrayList<SaleSummaryBean> list = data.list;
            if (list != null && list.size() > 0) {
                SaleSummaryBean total = data.total;
                total.staff_name="合计：";
                list.add(total);
            }
            getV().setData(data.list);
        } else
            getV().setData(null);
    }
}
