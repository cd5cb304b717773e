/*
 * Fetches the goods stock summary for InventoryBriefingInfoActivity, filtered by dates, keyword
 * and depot. The loading dialog is shown first, a non-null result goes to initView, and every
 * other outcome calls fillError.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.statistics.activity.InventoryBriefingInfoActivity;
import com.bradelor.statistics.bean.GoodsStock;

public class InventoryBriefingInfoPresent extends XPresent<InventoryBriefingInfoActivity> {

    public void getStockInfo(String startDate, String endDate, String keyword, String depotId) {
        getV().showLoadingDialog();
        // The first two arguments are fixed at 1 and -1; the dates, keyword and depotId are
        // forwarded unchanged.
        NetWork.getGoodsStockInfo(1, -1, startDate, endDate, keyword, depotId, new ApiSubscriber<NetResult<GoodsStock>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillError();
            }

            @Override
            public void onNext(NetResult<GoodsStock> goodsStockNetResult) {
                getV().dismissLoadingDialog();
                // Null data on a 200 reply only calls fillError, while a non-200 reply also shows
                // the server message.
                if (goodsStockNetResult.code == 200) {
                    GoodsStock goodsStock = goodsStockNetResult.data;
                    if (goodsStock != null) {
                        getV().initView(goodsStock);
                    } else {
                        getV().fillError();
                    }
                } else {
                    getV().fillError();
                    getV().showMsg(goodsStockNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
