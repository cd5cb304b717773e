/*
 * Fetches goods remark options for PreDepositAddFragment, passing 9 as the request's first
 * argument. It hands them to initGoodsRemarks only when the code is 200. Other codes are dropped
 * silently, errors go to getFailInfo, and no loading dialog is shown.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.fragment.PreDepositAddFragment;

import java.util.ArrayList;

public class PreDepositAddFragPresent extends XPresent<PreDepositAddFragment> {
    public void getGoodsRemarks() {
        NetWork.getGoodsRemarks(9, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                if (result.code == 200) {
                    getV().initGoodsRemarks(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
