/*
 * Presenter for the stock permission fragment. It fetches a user's depot permissions and saves a
 * new selection of depot ids, using result.isSuccess() to judge success. Both requests show the
 * loading dialog first, dismiss it in onNext, and pass failures to getFailInfo.
 */
package com.bradelor.setting.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.StockPerissionBean;
import com.bradelor.setting.fragment.StockPermissionFragment;

public class StockPermissionPresent extends XPresent<StockPermissionFragment> {

    public void getStockList(int id){
        getV().showLoadingDialog();
        NetWork.getUserDepot(id, new ApiSubscriber<NetResult<StockPerissionBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error );
            }

            @Override
            public void onNext(NetResult<StockPerissionBean> result) {
                getV().dismissLoadingDialog();
                // On success the fragment receives the data through setData; otherwise the server
                // message is shown.
                if(result.isSuccess()){
                    getV().setData(result.data);
                }else{
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * depotIds is sent exactly as the caller formatted it. On success a fixed confirmation message
     * is shown instead of the server message.
     */
    public void save(int userId,String depotIds){
        getV().showLoadingDialog();
        NetWork.saveUserDepot(userId, depotIds, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if(result.isSuccess()){
                    getV().showMsg("保存成功");
                }else{
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
