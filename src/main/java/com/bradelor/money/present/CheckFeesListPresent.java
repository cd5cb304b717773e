/*
 * Presenter for the fee-approval list: it pages through approval records filtered by date range,
 * department and status, and loads the department list for the filter. The department list gets a
 * leading "全部" entry that is also handed to the view as the default selection.
 */
package com.bradelor.money.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.activity.CheckFeesListActivity;
import com.bradelor.money.bean.ApplyMoneyAudit;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;

public class CheckFeesListPresent extends XPresent<CheckFeesListActivity> {
    public void getList(int page, String date, String start_time, String end_time, String branch_id, int status) {
        // Only the first page shows the loading dialog, so loading more pages does not block the
        // screen.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getApplyMoneyAudit(page, date, start_time, end_time, branch_id, status, new ApiSubscriber<NetResult<ApplyMoneyAudit>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // Failure and a non-200 code both end in fillInfoFail, so the view can stop its
                // refresh or load-more state either way.
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<ApplyMoneyAudit> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ApplyMoneyAudit data = result.data;
                    getV().fillInfo(data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDepartList() {
        // Errors are ignored here, so the department filter just stays unfilled on failure.
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                if (result.code == 200) {
                    // Inserts a synthetic "全部" department with id -1 at index 0; the same object
                    // is passed as the second argument so the view can preselect it.
                    ArrayList<DepartBean> list = result.data == null ? new ArrayList<>() : result.data;
                    DepartBean departBean = new DepartBean();
                    departBean.id = -1;
                    departBean.pid = 0;
                    departBean.depart_grade = 1;
                    departBean.depart_name = "全部";
                    list.add(0, departBean);
                    getV().fillGradeLit(list, departBean);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
