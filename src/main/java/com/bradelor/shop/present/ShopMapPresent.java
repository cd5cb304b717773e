/*
 * Fetches the user's permitted functions and passes them to the map screen twice: as a JSON string
 * and as the single entry whose fun_id is 10, if there is one.
 */
package com.bradelor.shop.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.shop.activity.ShopMapActivity;

import java.util.List;

public class ShopMapPresent extends XPresent<ShopMapActivity> {
    public void authFunList(){
        ApiUserWork.authFunList(new ApiSubscriber<NetResult<List<AuthFunBean>>>() {
            @Override
            public void onNext(NetResult<List<AuthFunBean>> t) {
                if(t.isSuccess() && t.data!=null && t.data.size()>0){
                    AuthFunBean authFunBean = null;
                    // The break runs right after the first fun_id 10 match, so a later duplicate
                    // is never picked; with no match authFunBean stays null and the view receives
                    // null.
                    for(AuthFunBean functionBean:t.data){
                        if(functionBean.fun_id == 10){
                            authFunBean = functionBean;
                        }
                        if(authFunBean!=null){
                            break;
                        }
                    }
                    // Only a successful, non-empty list reaches the view; an empty or unsuccessful
                    // response is dropped, and a transport failure is only logged.
                    getV().initAuth(GsonFactory.getSingletonGson().toJson(t.data),authFunBean);
                }
            }

            @Override
            public void onFail(NetError error) {
                XLog.e("LogInterceptor","authFunList "+error.getMessage());
            }
        },getV().bindToLifecycle());
    }
}
