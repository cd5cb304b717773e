/*
 * Fetches remark options for the pre-deposit update fragment, passing the fixed argument 9, and
 * hands the list to initGoodsRemarks.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.fragment.PreDepositUpFragment;

import java.util.ArrayList;

public class PreDepositUpFragPresent extends XPresent<PreDepositUpFragment> {

    public void getGoodsRemarks() {
        NetWork.getGoodsRemarks(9, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> data) {
                // Non-200 results are ignored silently. No loading dialog is opened by this
                // request, so none needs dismissing.
                if (data.code == 200) {
                    getV().initGoodsRemarks(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
