/*
 * Fetches one page of the commission list for CommissionListActivity, filtered by date range and
 * keyword, with the second argument to NetWork.getCommissionList fixed at -1. On success the
 * server's sum bean gets a label in user_name and is appended after the rows, so
 * CommissionListAdapter draws it as the last line.
 */
package com.bradelor.commission.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commission.activity.CommissionListActivity;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.net.NetWork;

import java.util.List;

public class CommissionListPresent extends XPresent<CommissionListActivity> {
    public void getList(int page, String start, String end, String keyword) {
        getV().showLoadingDialog();
        NetWork.getCommissionList(page, -1, start, end, keyword, new ApiSubscriber<NetResult<CommissionResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CommissionResult> baseResult) {
                getV().dismissLoadingDialog();
                if (baseResult.isSuccess()) {
                    CommissionResult bean = baseResult.data;
                    if (bean != null) {
                        List<CommissionResult.RowsBean> list = bean.rows;
                        // The totals row is added only when the page has rows; an empty or null
                        // rows list reaches neither branch, so setList is not called and the view
                        // keeps what it showed.
                        if (list != null && list.size() > 0) {
                            // append the total row at the end of the list
                            CommissionResult.RowsBean sum = bean.sum;
                            if (sum != null) {
                                sum.user_name = "合计:";
                                list.add(sum);
                            }
                            getV().setList(list);
                        }
                    } else {
                        // A success with no body clears the list by passing null.
                        getV().setList(null);
                    }
                } else {
                    ToastUtils.showToast(baseResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
