/*
 * Loads pages of pre-stock goods records for one customer within a from/to date range and hands
 * each page to the overview screen.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.PreGoodsOverActivity;
import com.bradelor.yuncunhuo.bean.YuCunGoods;

import java.util.ArrayList;

public class PreGoodsOverPresent extends XPresent<PreGoodsOverActivity> {

    /**
     * Asks for 10 rows per page with the fixed argument 2, showing the dialog only for page 1 so
     * later pages load without blocking. The page is passed back to fillInfo, and a non-200 result
     * becomes a NetError with the message and code 5, so it takes the same path as a network
     * failure.
     */
    public void getYCKGoodsList(int customer_id, final int page, String fromday, String today) {
        if (page == 1)
            getV().showLoadingDialog();
        NetWork.getYuCunGoodsList(customer_id, page, 10, 2, fromday, today, new ApiSubscriber<NetResult<ArrayList<YuCunGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<YuCunGoods>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data, page);
                } else {
                    getV().getFailInfo(new NetError(result.message, 5));
                }
            }
        }, getV().bindToLifecycle());
    }

}
