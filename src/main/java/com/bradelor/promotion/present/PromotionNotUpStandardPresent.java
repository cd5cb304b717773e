/*
 * Requests one page of activities with page size 10 and fourth argument 1, then gives the fragment
 * the rows with the parsed total count, or the server message. A loading dialog is shown first,
 * and the request is bound to the fragment's lifecycle.
 */
package com.bradelor.promotion.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.promotion.PromotionNotUpStandardFragment;
import com.bradelor.promotion.bean.PromotionBean;

public class PromotionNotUpStandardPresent extends XPresent<PromotionNotUpStandardFragment> {

    public void accumInfoList(int page, int is_dabiao) {
        getV().showLoadingDialog();
        NetWork.accumInfoList(page, is_dabiao, 10, 1, new ApiSubscriber<NetResult<PromotionBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PromotionBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200){
                    // Only code 200 counts as success here. Integer.parseInt throws
                    // NumberFormatException if total is null or not numeric.
                    getV().fillList(result.data.rows, Integer.parseInt(result.data.total));
                }else{
                    getV().showMsg(result.message);
                }
            }

        }, getV().bindToLifecycle());
    }
}
