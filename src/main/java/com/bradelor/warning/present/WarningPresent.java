/*
 * Builds and fills the tiles of the warning overview screen. buildData turns the permission list
 * stored under auth_fun into one WarningListBean per enabled warning, each starting with a count
 * of "0". customerWarningCounts then fills those same beans, either from today's cached
 * warning_info or from a fresh server call. initData copies each count into the bean whose label
 * matches and then tells the view to redraw. The beans must come from buildData, because initData
 * matches on the labels that buildData sets.
 */
package com.bradelor.warning.present;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.WarningActivity;
import com.bradelor.warning.bean.WarningBean;
import com.bradelor.warning.bean.WarningListBean;

import java.util.ArrayList;
import java.util.List;

public class WarningPresent extends XPresent<WarningActivity> {

    public List<WarningListBean> buildData(Context context) {
        // A missing or empty auth_fun string skips parsing and yields an empty tile list.
        String authFun = SharedPref.getInstance(context).getString("auth_fun", "");
        List<WarningListBean> warningListBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(authFun)) {
            List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(authFun, new TypeToken<List<AuthFunBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (AuthFunBean bean : list) {
                    // Ids 31 to 35 add a tile only when status is 0, id 40 adds one whatever its
                    // status, and any other id is skipped. Tiles keep the order of the permission
                    // list. For example, entries {33, status 0} and {40, status 1} give two tiles:
                    // 赊欠预警, then 预存待收款.
                    switch (bean.fun_id) {
                        case 31:
                            if (bean.status == 0) {
                                warningListBeans.add(new WarningListBean("漏店预警", R.mipmap.ic_warning_lou, "0", "客户："));
                            }
                            break;
                        case 32:
                            if (bean.status == 0) {
                                warningListBeans.add(new WarningListBean("流失预警", R.mipmap.ic_warning_liu, "0", "客户："));
                            }
                            break;
                        case 33:
                            if (bean.status == 0) {
                                warningListBeans.add(new WarningListBean("赊欠预警", R.mipmap.ic_warning_she, "0", "超期："));
                            }
                            break;
                        case 34:
                            if (bean.status == 0) {
                                warningListBeans.add(new WarningListBean("兑付预警", R.mipmap.ic_tick, "0", "待兑付："));
                            }
                            break;
                        case 35:
                            if (bean.status == 0) {
                                warningListBeans.add(new WarningListBean("库存预警", R.mipmap.ic_warning_ku, "0", "缺货/积压："));
                            }
                            break;
                        case 40:
                            warningListBeans.add(new WarningListBean("预存待收款", R.mipmap.ic_advance_receive, "0", "超额："));
                            break;
                    }
                }
            }
        }

        return warningListBeans;
    }

    public void customerWarningCounts(List<WarningListBean> list, boolean refresh) {
        getV().showLoadingList();
        String warning_info = SharedPref.getInstance(getV().getApplicationContext()).getString("warning_info", "");
        Gson gson = GsonFactory.getSingletonGson();
        // The cache is used only when refresh is false and its saved time falls on today.
        // Otherwise the server is asked again, for example when the cache was written yesterday or
        // the caller forces a refresh.
        if (!TextUtils.isEmpty(warning_info) && !refresh) {
            WarningBean warningBean = gson.fromJson(warning_info, WarningBean.class);
            if (Kits.Date.isToday(warningBean.time)) {
                initData(warningBean, list);
                getV().hideLoadingList();
                return;
            }
        }
        NetWork.customerWarningCounts(new ApiSubscriber<NetResult<WarningBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().hideLoadingList();
            }

            @Override
            public void onNext(NetResult<WarningBean> result) {
                getV().hideLoadingList();
                if (result.code == 200) {
                    WarningBean data = result.data;
                    // Stamping the current time before saving is what lets the today check above
                    // accept this cache on later calls.
                    data.time = System.currentTimeMillis();
                    SharedPref.getInstance(getV().getApplicationContext()).putString("warning_info", gson.toJson(data));
                    initData(data, list);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void initData(WarningBean data, List<WarningListBean> data1) {
        for (WarningListBean bean : data1) {
            // Matching is by substring of the label, and the first branch that matches wins. A
            // bean that matches none keeps its existing num.
            if (bean.name.contains("漏店")) {
                bean.num = data.cycle;
            } else if (bean.name.contains("流失")) {
                bean.num = data.loss;
            } else if (bean.name.contains("赊欠")) {
                bean.num = data.owed;
            } else if (bean.name.contains("兑付")) {
                bean.num = data.cashing;
            } else if (bean.name.contains("库存")) {
                bean.num = data.scarce;
            } else if (bean.name.contains("预存")) {
                bean.num = data.deposit;
            }
        }
        // showCount receives the same list instance that was passed in, now updated in place.
        getV().showCount(data1);
    }
}
