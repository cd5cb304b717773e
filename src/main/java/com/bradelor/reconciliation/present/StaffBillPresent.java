/*
 * Backs the staff bill list screen. It loads a paged list filtered by department and keyword,
 * builds the department picker list with an added all-departments entry, and checks a user and end
 * time before a detail is opened. Each request sends network failures to getFailInfo and is bound
 * to the activity lifecycle. check only calls gotoDetail when the server accepts.
 */
package com.bradelor.reconciliation.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.reconciliation.activity.StaffBillActivity;
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;

public class StaffBillPresent extends XPresent<StaffBillActivity> {
    /**
     * The dialog is shown only for page 1, so later pages load without blocking the screen. Both
     * failure and a non-200 code call fillFail; a non-200 code does not show the server message.
     */
    public void saleDuiZhangList(int page, String departId, String keyword) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.saleDuiZhangList(page, 10, departId, keyword, new ApiSubscriber<NetResult<StaffBillBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<StaffBillBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    StaffBillBean data = result.data;
                    getV().fillList(data.rows, StringUtils.toInt(data.total));
                }else {
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getDepartList(int departId) {
        getV().showLoadingDialog();
        // All departments are fetched with -1 for both arguments; departId is used only to
        // preselect an entry.
        NetWork.getDepartList(-1, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<DepartBean> list = result.data;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A synthetic entry with id -1 is put at index 0. Since departId -1 skips the
                    // loop, nothing is preselected in that case, not even this entry. For departId
                    // 5, the first entry with id 5 gets isCheck set and the loop stops there, so
                    // any duplicates stay unchecked.
                    DepartBean limitless = new DepartBean();
                    limitless.id = -1;
                    limitless.pid = 0;
                    limitless.depart_grade = 1;
                    limitless.depart_name = "全部";
                    list.add(0, limitless);
                    if (departId != -1) {
                        for (DepartBean departBean : list) {
                            if (departBean.id == departId) {
                                departBean.isCheck = true;
                                break;
                            }
                        }
                    }
                    getV().fillGradeLit(list);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Success is judged by isSuccess rather than code 200. id is not sent to the server; it is
     * only passed on to gotoDetail with userId and endTime. A rejection is shown in a dialog
     * instead of a plain message.
     */
    public void check(int userId, String endTime, int id) {
        NetWork.checkSaleDz(userId, endTime, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                if (result.isSuccess()) {
                    getV().gotoDetail(userId, endTime, id);
                } else {
                    getV().showToastDialog(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
