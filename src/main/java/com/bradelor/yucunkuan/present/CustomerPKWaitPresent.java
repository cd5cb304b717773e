/*
 * Runs CustomerPKWaitActivity's review screen. preDepositIndex pages through records,
 * preDepositCheck reviews one record and preDepositCheckAll reviews all of them in one call.
 * checkAuth reads a JSON permission list and reports through checkCheck whether reviewing is
 * allowed. Both review calls show the server's message for any response code and call checkOk only
 * on 200.
 */
package com.bradelor.yucunkuan.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.CustomerPKWaitActivity;
import com.bradelor.yucunkuan.bean.CustomerPkBean;

import java.lang.reflect.Type;
import java.util.List;

public class CustomerPKWaitPresent extends XPresent<CustomerPKWaitActivity> {
    public void preDepositIndex(int page, int user_type, int area_id, int channel_id, int user_id, String begin_date, String end_date) {
        // Only page 1 shows the dialog. The request passes an empty keyword and 0 as its last
        // argument.
        if (page == 1) {
            getV().showLoadingDialog();//列表加载时显示进度
        }

        NetWork.preDepositIndex(page, user_type, area_id, channel_id, user_id, "", begin_date, end_date, 0, new ApiSubscriber<NetResult<CustomerPkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerPkBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositCheck(int id, int check_status, int verify_all) {
        getV().showLoadingDialog();//进度条

        NetWork.preDepositCheck(id, check_status,verify_all,new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();//隐藏进度条
                // The message is shown before the code is checked, so a refused review still shows
                // the server's text but skips checkOk.
                getV().showMsg(result.message);//拿到接口返回的值,执行类里面的showMsg方法
                if (result.code == 200) {
                    getV().checkOk();//成功后执行类里面的checkOk方法
                }
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositCheckAll() {
        getV().showLoadingDialog();

        NetWork.preDepositCheckAll(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void checkAuth(String fun_auth) {
        // A null or empty permission string returns before checkCheck is called, so the view is
        // left as it is.
        if (TextUtils.isEmpty(fun_auth)) return;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        // Gson throws JsonSyntaxException when fun_auth is not valid JSON for a list of
        // AuthFunBean.
        List<AuthFunBean> auth = GsonFactory.getSingletonGson().fromJson(fun_auth, type);
        // allowed unless the check function (id 24) is present with a non-zero status
        boolean canCheck = true;
        for (AuthFunBean item : auth) {
            if (item.fun_id == 24) {
                // Only the first entry with fun_id 24 decides, because of the break. A status of 0
                // gives true and a status of 1 gives false, and any later entries with the same id
                // are ignored.
                canCheck = item.status==0;
                break;
            }
        }

        getV().checkCheck(canCheck);
    }
}
