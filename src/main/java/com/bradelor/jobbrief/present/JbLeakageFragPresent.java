/*
 * Requests one page of work records for a user and date range and hands the total and the list to
 * JbLeakageFragment. The loading dialog is shown only for page 1, so later pages load quietly. The
 * request is bound to the fragment's lifecycle. Both a network failure and a non-200 code end in
 * fillDataFail.
 */
package com.bradelor.jobbrief.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.jobbrief.bean.JbLeakageBean;
import com.bradelor.jobbrief.fragment.JbLeakageFragment;
import com.bradelor.net.ApiUserWork;

public class JbLeakageFragPresent extends XPresent<JbLeakageFragment> {
    public void userWorkOut(int page, String userId, String start_date, String end_date) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        ApiUserWork.userWorkOut(userId, start_date, end_date, page, 10, new ApiSubscriber<NetResult<JbLeakageBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillDataFail();
            }

            @Override
            public void onNext(NetResult<JbLeakageBean> result) {
                getV().dismissLoadingDialog();

                // A 200 code with null data leaves the view untouched, because neither fillData
                // nor fillDataFail is called.
                if (result.code == 200) {
                    JbLeakageBean data = result.data;

                    if (data != null) {
                        getV().fillData(data.sum, data.list);
                    }

                } else {
                    getV().showMsg(result.message);
                    getV().fillDataFail();
                }

            }

        }, getV().bindToLifecycle());
    }
}
