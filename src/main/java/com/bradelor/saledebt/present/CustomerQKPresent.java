/*
 * Presenter for a customer arrears screen that sends shop arrears queries, payment-type lookups
 * and batch arrears clearing requests through NetWork, then hands each result back to the bound
 * CustomerQKActivity via getV(). Each request passes getV().bindToLifecycle(), so it follows the
 * activity's lifecycle. A batch clear first runs buildPayList, which drops zero-amount payments
 * and checks their sum against the expected total and the cached flag_cash_over setting. The
 * request is sent only when that check passes. checkAuth parses a JSON permission list and reports
 * one boolean to the view.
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
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerQKActivity;
import com.bradelor.saledebt.bean.Arrear;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerQKPresent extends XPresent<CustomerQKActivity> {
    //获取列表数据
    public void getArrears(final int pageNumber, int pageSize) {
        NetWork.getShopArrears(0, null,
                null,
                null,
                null,
                null,
                null,
                1,
                pageNumber,
                pageSize,
                new ApiSubscriber<NetResult<Arrear>>() {
                    @Override
                    public void onFail(NetError error) {
                        // A network failure and a non-200 code both deliver null data, which gives
                        // the view a single failure case to handle.
                        getV().initArrears(null, pageNumber);
                    }

                    @Override
                    public void onNext(NetResult<Arrear> bean) {
                        if (bean.code == 200) {
                            getV().initArrears(bean.data, pageNumber);
                        } else {
                            getV().initArrears(null, pageNumber);
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void preDepositPayType() {
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> bean) {
                // Only a 200 code fills the pay list; other codes leave the view unchanged.
                if (bean.code == 200) {
                    List<ApplyType> payList = bean.data;
                    getV().fillPayList(payList);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The ids in list are sent as a JSON array and payList as the JSON built by buildPayList; type
     * and memo pass through unchanged.
     */
    public void cashArrearsBatchClear(List<Integer> list, List<PayDataBean> payList, int type, String total, String memo) {
        Gson gson = GsonFactory.getSingletonGson();
        String auditJson = gson.toJson(list);
        String payjson = buildPayList(gson, payList, total);
        // A leading comma marks a validation message rather than JSON, so the comma is stripped,
        // the message is shown and no request is sent; the loading dialog opens only after this
        // check passes.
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
                // The server message is shown whatever the code, while submitOk runs only on 200.
                getV().showMsg(bean.message);
                if (bean.code == 200) {
                    getV().submitOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns either the JSON of the kept payments or a comma-prefixed message when their sum is
     * too large. Example: payments of 100, 0 and 50 keep 100 and 50 for a sum of 150; with total
     * "120" and flag_cash_over set to 0, the result is ",收款金额应小于等于120".
     */
    public final String buildPayList(Gson gson, List<PayDataBean> payList, String total) {
        List<PayDataBean> addPayList = new ArrayList<>();
        for (PayDataBean bean : payList) {
            // A lone payment is kept even when its amount is zero, so a single-entry list stays
            // non-empty; with several entries, zero amounts are dropped.
            if (payList.size() == 1 || !BigDecimalUtil.isZero(bean.money)) {
                addPayList.add(bean);
            }
        }
        //是否允许此次最终输入金额总额大于此次实际收款 （1允许0不允许）
        BigDecimal total_amount = BigDecimal.ZERO;
        for (PayDataBean bean : addPayList) {
            total_amount = BigDecimalUtil.add(total_amount, bean.money);
        }
        // A missing setting defaults to 1, which lets the entered sum exceed the total.
        boolean flag_cash_over = SharedPref.getInstance(getV()).getInt("flag_cash_over", 1) == 1;
        // Magnitudes are compared, so a negative total or negative payments are checked by
        // absolute value.
        if (!flag_cash_over && BigDecimalUtil.compare(total_amount.abs(), BigDecimalUtil.stringToBig(total).abs()) > 0) {
            return ",收款金额应小于等于" + total;
        } else {
            return gson.toJson(addPayList);
        }
    }


    public void checkAuth(String auth) {
        // An empty auth string returns without calling checkCheck, so the view keeps its current
        // state.
        if (TextUtils.isEmpty(auth)) {
            return;
        }

        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> beans = GsonFactory.getSingletonGson().fromJson(auth, type);
        boolean authCheck = true;
        for (AuthFunBean authFunBean : beans) {
            // The first entry with fun_id 13 decides the result: status 0 gives true and any other
            // status gives false; if no entry has that id, the result stays true.
            if (authFunBean.fun_id == 13) {
                authCheck = authFunBean.status == 0;
                break;
            }
        }
        getV().checkCheck(authCheck);
    }
}
