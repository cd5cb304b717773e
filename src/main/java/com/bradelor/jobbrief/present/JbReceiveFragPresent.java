/*
 * Fetches one page of money records for a user and date range, filtered by is_audit, and passes
 * sum and list to JbReceiveFragment. Page 1 shows the loading dialog, and the request is tied to
 * the fragment's lifecycle.
 */
package com.bradelor.jobbrief.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.jobbrief.bean.JbMoneyBean;
import com.bradelor.jobbrief.fragment.JbReceiveFragment;
import com.bradelor.net.ApiUserWork;

public class JbReceiveFragPresent extends XPresent<JbReceiveFragment> {
    public void userWorkMoney(int page, String userId, String start_date, String end_date, int is_audit) {

        if (page == 1) {
            getV().showLoadingDialog();
        }

        ApiUserWork.userWorkMoney(userId, start_date, end_date, page, 10, is_audit, new ApiSubscriber<NetResult<JbMoneyBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillDataFail();
            }

            @Override
            public void onNext(NetResult<JbMoneyBean> result) {
                getV().dismissLoadingDialog();

                // A 200 code with null data updates nothing. A non-200 code calls fillDataFail
                // before showing the server message, the reverse of the order the other list
                // presenters use.
                if (result.code == 200) {
                    JbMoneyBean data = result.data;

                    if (data != null) {
                        getV().fillData(data.sum, data.list);
                    }

                } else {
                    getV().fillDataFail();
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }

}
