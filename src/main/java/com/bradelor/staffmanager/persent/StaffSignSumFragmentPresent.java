/*
 * Fetches one page of attendance summary rows for a user, type, code and search time, and hands
 * them to StaffSignSumFragment along with the page number. Network failures and non-200 replies
 * both call fillFail after reporting the problem.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.AttendDataBean;
import com.bradelor.staffmanager.fragment.StaffSignSumFragment;

import java.util.ArrayList;

public class StaffSignSumFragmentPresent extends XPresent<StaffSignSumFragment> {

    public void attendanceAttendData(String user_id, int type, int code, String search_time, int page) {
        getV().showLoadingDialog();
        NetWork.attendanceAttendData(user_id, type, code, search_time, page, new ApiSubscriber<NetResult<AttendDataBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillFail();
            }

            @Override
            public void onNext(NetResult<AttendDataBean> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    AttendDataBean data = bean.data;
                    // A 200 reply without data is treated as an empty result, an empty list with
                    // total 0, rather than as a failure.
                    if (data == null) {
                        getV().fillList(new ArrayList<>(), 0, page);
                    } else {
                        // The server sends total as a string, so it is converted with
                        // StringUtils.toInt. The page is echoed back so the fragment knows which
                        // page these rows belong to.
                        getV().fillList(data.rows, StringUtils.toInt(data.total), page);
                    }
                } else {
                    getV().showMsg(bean.message);
                    getV().fillFail();
                }
            }
        }, getV().bindToLifecycle());
    }
}
