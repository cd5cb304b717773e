/*
 * Fetches one page of abnormal statistics for a type, search text and user, and routes the reply
 * to the fragment. The page number goes back with every result or failure, so the view knows which
 * page the callback is for. The request is bound to the fragment's lifecycle.
 */
package com.bradelor.staffmanager.persent;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.staffmanager.fragment.AbnormalStatisticsFragment;
import com.bradelor.statistics.bean.AbnormalStatistics;

public class AbnormalStatisticsPresent extends XPresent<AbnormalStatisticsFragment> {
    public void getAbnormalList(int page,String pageSize,String typeId,String search,String userId){
        NetWork.getAbnormalStatistics(page, pageSize, typeId, search, userId, new ApiSubscriber<NetResult<BaseBean<AbnormalStatistics>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(page,error.getMessage());
            }

            @Override
            public void onNext(NetResult<BaseBean<AbnormalStatistics>> bean) {
                // Only code 200 counts as success. Any other code goes to the same getFailInfo
                // callback as a network error, with the server message.
                if (bean.code==200){
                    getV().initStatics(page,bean.data);
                }else {
                    getV().getFailInfo(page,bean.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
