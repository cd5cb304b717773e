/*
 * Requests one page of accumulation activities for the award list, showing a loading dialog first
 * and handing the rows or the server message to the fragment.
 */
package com.bradelor.promotion.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.promotion.PromotionAwardFragment;
import com.bradelor.promotion.bean.PromotionBean;

public class PromotionAwardPresent extends XPresent<PromotionAwardFragment> {

    public void accumInfoList(int page, int is_dabiao) {
        getV().showLoadingDialog();
        // Page size is fixed at 10. The fourth argument is 2 here, while
        // PromotionNotUpStandardPresent passes 1 to the same call.
        NetWork.accumInfoList(page, is_dabiao, 10, 2, new ApiSubscriber<NetResult<PromotionBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PromotionBean> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success here, not isSuccess(). Otherwise the message is
                // shown and no list is filled.
                if (result.code == 200){
                    getV().fillList(result.data.rows);
                }else{
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }
}
