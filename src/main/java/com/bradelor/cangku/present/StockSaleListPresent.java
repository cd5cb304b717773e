/*
 * Presenter for StockSaleListActivity that loads one page of sale records filtered by name, date
 * range and type. Code-200 results go to initSaleList with the page number. Non-200 codes and
 * network errors both go to getSaleListFail with a message and that page.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.StockSaleListActivity;
import com.bradelor.cangku.bean.SaleListBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

public class StockSaleListPresent extends XPresent<StockSaleListActivity> {
    public void getStockSaleList(final int page, String name, String startTime, String endTime, int type, int pageSize){
        // The leading 4 is a fixed argument. getSaleList takes type before the dates and page
        // before pageSize, an order that differs from this method's own parameters.
        NetWork.getSaleList(4,name,type,startTime,endTime,page,pageSize, new ApiSubscriber<NetResult<BaseBean<SaleListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getSaleListFail(page,error.getMessage());
            }
            @Override
            public void onNext(NetResult<BaseBean<SaleListBean>> result) {
                if(result.code==200){
                    getV().initSaleList(page,result.data);
                }else {
                    getV().getSaleListFail(page,result.message);
                }
            }

        },getV().bindToLifecycle());
    }


}
