/*
 * Drives the pending display review screen: it pages the unreviewed list, approves one record or
 * all of them, and reads a JSON permission list to decide whether approval is allowed. Every
 * server call gets a loading dialog except pages after the first, and success goes to the view's
 * fill or checkOk methods.
 */
package com.bradelor.display.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.display.activity.CustomerDisplayWaitActivity;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;

import java.lang.reflect.Type;
import java.util.List;

public class CustomerDisplayWaitPresent extends XPresent<CustomerDisplayWaitActivity> {
    public void displayMNoReviewList(int page) {
        if (page == 1) {
            // The dialog appears only when the first page loads.
            getV().showLoadingDialog();
        }
        // Every filter is fixed to -1 or an empty string, so the caller can choose only the page.
        NetWork.displayMNoReviewList(page, 10, -1, -1, -1,"","","",-1,
                new ApiSubscriber<NetResult<CustDisplayBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustDisplayBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillListInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void displayMToExamine(int id) {
        getV().showLoadingDialog();
        NetWork.displayMToExamine(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown for every code. Only code 200 calls checkOk, and it
                // passes null.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void displayMToExamineAll() {
        getV().showLoadingDialog();
        NetWork.displayMToExamineAll(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // Like displayMToExamine, except that the approval applies to all pending records
                // at once.
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void checkAuth(String funIds) {
        // A null or empty string returns without calling checkCheck, so the view keeps whatever
        // state it had.
        if (TextUtils.isEmpty(funIds)) {
            return;
        }
        boolean is_refuse_auth_by_audit=false;
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> authFunBeans = GsonFactory.getSingletonGson().fromJson(funIds, type);
        // only the first entry with fun_id 26 decides; a missing entry leaves the check allowed
        for (AuthFunBean bean : authFunBeans) {
            if (bean.fun_id == 26) {
                if (bean.status != 0) {
                    is_refuse_auth_by_audit = true;
                }
                break;
            }

        }
        // The view gets the inverse of the refusal flag. For example, [{fun_id:26,status:1}] gives
        // checkCheck(false), while status 0 or no fun_id 26 gives true.
        getV().checkCheck(!is_refuse_auth_by_audit);
    }

}
