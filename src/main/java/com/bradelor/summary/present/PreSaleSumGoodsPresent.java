/*
 * Fetches pre-sale goods figures for a time range and category ids, prepares each goods summary
 * entry, and gives the result to the goods screen.
 */
package com.bradelor.summary.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.summary.activity.PreSaleSumGoodsActivity;
import com.bradelor.summary.bean.PreSaleGoods;

import java.util.List;

/**
 * 说明：预售流程商品查询
 */
public class PreSaleSumGoodsPresent extends XPresent<PreSaleSumGoodsActivity> {

    public void getList(String startTime,String endTime,String cat_ids) {
        getV().showLoadingDialog();
        NetWork.getPreSaleGoodsList(startTime, endTime,cat_ids, new ApiSubscriber<NetResult<PreSaleGoods>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreSaleGoods> result) {
                // The dialog closes before the success check, so error messages appear without it.
                getV().dismissLoadingDialog();
                if (result.isSuccess()){
                    PreSaleGoods data = result.data;
                    if (data != null) {
                        List<PreSaleGoods.GoodsSummaryBean> goods_summary = data.goods_summary;
                        if (goods_summary != null) {
                            // Each summary entry gets setSub before display. A null goods_summary
                            // skips this step but still reaches the view.
                            for (PreSaleGoods.GoodsSummaryBean summaryBean : goods_summary) {
                                summaryBean.setSub();
                            }
                        }
                        // Nothing reaches the view when data is null, even on success.
                        getV().setDetailInfo(data);
                    }
                }else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
