/*
 * Presenter for StockChecksActivity that loads paged stock check records and the list of stocks
 * used as a filter. Both check-list results and errors carry the page number back to the view.
 * Network errors and non-200 codes are reported through the same getFailInfo.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.StockChecksActivity;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class StockCheckPresent extends XPresent<StockChecksActivity> {

    public void getCheckList(final int type,final int page, String search,String inventoryId,int result) {
        // The first argument is the fixed 1 and the fourth is the fixed -1; type, page, search,
        // inventoryId and result are forwarded around them. Inside onNext, the int parameter named
        // result is shadowed by the NetResult parameter of the same name.
        NetWork.depotCheckIndex(1,type,page,-1,search,inventoryId,result, new ApiSubscriber<NetResult<CarInventoryBean>>() {

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error.getMessage(),page);
            }
            @Override
            public void onNext(NetResult<CarInventoryBean> result) {
                if (result.code==200){
                    getV().initCheckList(result.data,page);
                }else {
                    getV().getFailInfo(result.message,page);
                }
            }

        }, getV().bindToLifecycle());

    }

    /**
     * Requests stocks with the fixed argument 1. Only code 200 reaches initStocks, and onFail
     * makes no view call.
     */
    public void getStocks() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if(result.code==200){
                    getV().initStocks(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

}
