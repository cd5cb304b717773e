/*
 * Presenter for a single user's arrears screen that loads paged arrears details and payment types,
 * and submits batch clearing of selected arrears. Results go back to UserArrearsActivity through
 * getV(), and each request is bound to its lifecycle. Before a clear is sent, buildPayList filters
 * out zero payments and compares their sum with the expected total whenever the cached
 * flag_cash_over setting forbids overpaying. A comma-prefixed return value carries the rejection
 * message instead of JSON. checkAuth turns a JSON permission list into one boolean for the view.
 */
package com.bradelor.saledebt.present;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.saledebt.activity.UserArrearsActivity;
import com.bradelor.saledebt.bean.DebtDetail;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserArrearsPresent extends XPresent<UserArrearsActivity> {
    public void preDepositPayType() {
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> bean) {
                // Non-200 codes are ignored here, so the pay list is filled only from a successful
                // response.
                if (bean.code == 200) {
                    List<ApplyType> payList = bean.data;
                    getV().fillPayList(payList);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches one page of the named user's arrears; only page 1 opens the loading dialog, so later
     * pages load in the background.
     */
    public void cashArrearsList(String name, int page) {
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getUserArrearsDetail(name, page, new ApiSubscriber<NetResult<BaseBean<DebtDetail>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BaseBean<DebtDetail>> bean) {
                getV().dismissLoadingDialog();
                if (bean.code == 200) {
                    BaseBean<DebtDetail> data = bean.data;
                    // The total count arrives as a string and is converted with StringUtils.toInt
                    // before it is passed to showInfo together with the rows and the requested
                    // page.
                    int total = StringUtils.toInt(data.total);
                    getV().showInfo(data.rows, total, page);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashArrearsBatchClear(List<Integer> list, List<PayDataBean> payList, int type, String total, String memo) {
        Gson gson = GsonFactory.getSingletonGson();
        String auditJson = gson.toJson(list);
        String payjson = buildPayList(gson, payList, total);
        // buildPayList signals rejection with a leading comma; the text after it is shown and the
        // clear is abandoned before any loading dialog appears.
        if (payjson.startsWith(",")) {
            getV().showMsg(payjson.substring(1));
            return;
        }
        getV().showLoadingDialog();
        NetWork.cashArrearsBatchClear(auditJson, payjson, type, memo, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult bean) {
                getV().dismissLoadingDialog();
                // The message is displayed for every server reply, but submitOk is called only
                // when the code is 200.
                getV().showMsg(bean.message);
                if (bean.code == 200) {
                    getV().submitOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Example: a single payment of 0 is kept, giving a sum of 0; payments of 30 and 0 keep only
     * 30, which is rejected when total is "20" and the setting is 0.
     */
    public final String buildPayList(Gson gson, List<PayDataBean> payList, String total) {
        List<PayDataBean> addPayList = new ArrayList<>();
        for (PayDataBean bean : payList) {
            // Zero amounts are filtered out unless the list holds just one entry, which is always
            // kept.
            if (payList.size() == 1 || !BigDecimalUtil.isZero(bean.money)) {
                addPayList.add(bean);
            }
        }
        //是否允许此次最终输入金额总额大于此次实际收款 （1允许0不允许）
        BigDecimal total_amount = BigDecimal.ZERO;
        for (PayDataBean bean : addPayList) {
            total_amount = BigDecimalUtil.add(total_amount, bean.money);
        }
        // The setting defaults to 1 when it is absent, meaning the sum may exceed the total.
        boolean flag_cash_over = SharedPref.getInstance(getV()).getInt("flag_cash_over", 1) == 1;
        // new BigDecimal parses total strictly and throws NumberFormatException for a non-numeric
        // string; both sides are compared as absolute values.
        if (!flag_cash_over && BigDecimalUtil.compare(total_amount.abs(), new BigDecimal(total).abs()) > 0) {
            return ",收款金额应小于等于" + total;
        } else {
            return gson.toJson(addPayList);
        }
    }

    public void checkAuth(String auth) {
        // With no auth string, checkCheck is never called.
        if (TextUtils.isEmpty(auth)) {
            return;
        }

        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> beans = GsonFactory.getSingletonGson().fromJson(auth, type);
        boolean authCheck = true;
        for (AuthFunBean authFunBean : beans) {
            // Only the first fun_id 13 entry counts: status 0 yields true, anything else false,
            // and true is kept when no such entry exists.
            if (authFunBean.fun_id == 13) {
                authCheck = authFunBean.status == 0;
                break;
            }
        }
        getV().checkCheck(authCheck);
    }

}
