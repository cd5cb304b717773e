/*
 * Backs the pending pre-deposit list: paged loading, checking a record against a customer, and
 * reducing a JSON permission list to one flag for the view. preGoodsIndex shows the dialog only
 * for page 1 and routes both failures and non-200 responses to fillInfoFail. preGoodsCheckOrder
 * always shows the server message and calls checkOk(null) on code 200.
 */
package com.bradelor.yuncunhuo.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.CustomerPGWaitActivity;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;

import java.lang.reflect.Type;
import java.util.List;

public class CustomerPGWaitPresent extends XPresent<CustomerPGWaitActivity> {
    public void preGoodsIndex(int startNum, int area_id, int channel_id,int staff_id, String start_time, String end_time, String keyword) {

        if (startNum == 1) {
            getV().showLoadingDialog();
        }

        // The last argument is 0 here, where CustomerPGPresent passes 1; -1 again fills the
        // argument after staff_id.
        NetWork.preGoodsIndex(startNum, area_id, channel_id,staff_id, -1, start_time, end_time, keyword,0,new ApiSubscriber<NetResult<CustomerPGBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerPGBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().fillListInfo(netResult.data);
                }
                else {
                    getV().fillInfoFail();
                }

            }
        }, getV().bindToLifecycle());
    }


    /**
     * verify_cust_id is forwarded unchanged, unlike the detail presenter, which passes -1.
     */
    public void preGoodsCheckOrder(String id,int verify_cust_id) {
        getV().showLoadingDialog();
        NetWork.preGoodsCheckOrder(id, verify_cust_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                getV().showMsg(netResult.message);
                if (netResult.code == 200) {
                    getV().checkOk(null);
                }
            }
        }, getV().bindToLifecycle());


    }

    /**
     * ids is a JSON array of AuthFunBean; a null or empty string returns without calling the view.
     * The flag starts true and is settled by the first entry whose fun_id is 25: true only if its
     * status is 0. Example: an entry with fun_id 25 and status 1 gives false; a list with no
     * fun_id 25 entry gives true.
     */
    public void checkAuth(String ids) {
        if (TextUtils.isEmpty(ids)){
            return;
        }
        Type type = new TypeToken<List<AuthFunBean>>() {}.getType();
        List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(ids, type);
        boolean h=true;
        for (AuthFunBean authFunBean : list) {
            if (authFunBean.fun_id==25){
                h=authFunBean.status==0;
                break;
            }
        }
        getV().checkCheck(h);
    }

}
