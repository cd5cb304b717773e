/*
 * Loads an abnormal-statistics summary for a start and end time and hands the returned detail to
 * the activity, with the request tied to the activity's lifecycle.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.activity.AbnormalSumInfoActivity;
import com.bradelor.statistics.bean.AbnormalDetail;

public class AbnormalSumInfoPresent extends XPresent<AbnormalSumInfoActivity> {
    public void getInfo(String startTime, String endTime) {
        NetWork.getAbnormalStatisticsInfo(startTime, endTime, new ApiSubscriber<NetResult<AbnormalDetail>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<AbnormalDetail> bean) {
                // Network failures and non-200 replies leave the activity unchanged, and nothing
                // is shown for them.
                if (bean.code == 200) {
                    getV().setInfo(bean.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
