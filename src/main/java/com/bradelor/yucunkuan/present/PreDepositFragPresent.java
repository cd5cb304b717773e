/*
 * Presenter for PreDepositFragment that fetches pages of pre-deposit orders, sends check requests,
 * and turns a JSON permission list into two boolean flags for the view. The network calls pass the
 * view's bindToLifecycle result with their subscriber and show the server message when the code is
 * not 200. getSale makes no request and reports its flags straight to initSaleStatus.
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
import com.bradelor.yucunkuan.bean.PreDepositBean;
import com.bradelor.yucunkuan.fragment.PreDepositFragment;

import java.lang.reflect.Type;
import java.util.List;

public class PreDepositFragPresent extends XPresent<PreDepositFragment> {
    /**
     * Sends status and page together with the fixed arguments 10 and 1 and null time bounds. Only
     * page 1 shows the loading dialog, so later pages load without it.
     */
    public void preDepositOrderList(int status, int page) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.preDepositOrderList(status, page, 10, 1, null, null, new ApiSubscriber<NetResult<PreDepositBean>>() {
            @Override
            public void onFail(NetError error) {
                // Unlike the check failure below, this failure passes the page number to the view
                // along with the error.
                getV().getFailInfo(error, page);
            }

            @Override
            public void onNext(NetResult<PreDepositBean> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillInfo(data.data);
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void preDepositCheck(int id, int status, int type) {
        getV().showLoadingDialog();
        NetWork.preDepositCheck(id, status, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult data) {
                getV().dismissLoadingDialog();
                // The server message is shown for every response, and checkOk runs only on code
                // 200.
                getV().showMsg(data.message);
                if (data.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Parses sale as a JSON array of AuthFunBean. fun_id 2 sets saleStatus and fun_id 3 sets
     * isPrice, each true only when that entry's status is 0; other ids are ignored. Null or empty
     * input keeps both flags true, and when a fun_id repeats, the last entry wins. For example,
     * [{fun_id:2,status:1}] gives saleStatus false and isPrice true.
     */
    public void getSale(String sale) {
        boolean saleStatus = true;
        boolean isPrice = true;
        if (!TextUtils.isEmpty(sale)) {
            Type type = new TypeToken<List<AuthFunBean>>() {
            }.getType();
            List<AuthFunBean> resultBean = GsonFactory.getSingletonGson().fromJson(sale, type);
            for (AuthFunBean funBean : resultBean) {
                switch (funBean.fun_id) {
                    case 2:
                        saleStatus = funBean.status == 0;
                        break;
                    case 3:
                        isPrice = funBean.status == 0;
                        break;
                }
            }
        }
        getV().initSaleStatus(saleStatus, isPrice);
    }
}
