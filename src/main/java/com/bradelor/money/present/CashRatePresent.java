/*
 * Presenter for the cash-rate screen: it loads the list of years, the months of a chosen year, and
 * the income and expense subjects for a year and month, then hands each result to the
 * CashRateActivity view. The year and month lists feed the pickers whose values are later passed
 * to cashSubjectRate. buildEntity turns the rate response into typed rows for a multi-type list,
 * and it also runs on failure so the two section headers still show. Every request is bound to the
 * view's lifecycle.
 */
package com.bradelor.money.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.money.activity.CashRateActivity;
import com.bradelor.money.bean.CashRateBean;
import com.bradelor.money.bean.CashRateItemBean;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class CashRatePresent extends XPresent<CashRateActivity> {
    public void cashSubjectRate(String year, String month) {
        getV().showLoadingDialog();
        // Pads a one-digit month with a leading zero, so "3" becomes "03", while "12" or an empty
        // month is left as is.
        if (!TextUtils.isEmpty(month) && month.length() == 1) {
            month = "0" + month;
        }
        NetWork.cashSubjectRate(year, month, new ApiSubscriber<NetResult<CashRateBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // Rebuilds the list with no data, so the view still gets both headers and an empty
                // rate after a network failure.
                buildEntity(null);
            }

            @Override
            public void onNext(NetResult<CashRateBean> result) {
                getV().dismissLoadingDialog();
                // Any code other than 200 shows the server message and falls back to the same
                // empty layout as a failure.
                if (result.code == 200) {
                    buildEntity(result.data);
                } else {
                    getV().showMsg(result.message);
                    buildEntity(null);
                }
            }
        }, getV().bindToLifecycle());
    }

    //1：标题 2：科目
    public final void buildEntity(CashRateBean rateBean) {
        // Rows are ordered: the income header (type 1, red), the income subjects (type 2), the
        // expense header (type 1, green), then the expense subjects; the view tells them apart by
        // item type.
        List<MultipleItemEntity> list = new ArrayList<>();

        list.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("color", "#FF1200")
                .setField("item", "损益类（收入）")
                .build());

        // A null bean or a null add list gives no income rows, but the header still appears.
        if (rateBean != null && rateBean.add != null) {
            for (CashRateItemBean itemBean : rateBean.add) {
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("item", itemBean)
                        .build());
            }
        }

        list.add(new MultipleItemEntityBuilder()
                .setItemType(1)
                .setField("color", "#01C601")
                .setField("item", "损益类（支出）")
                .build());
        if (rateBean != null && rateBean.less != null) {
            for (CashRateItemBean itemBean : rateBean.less) {
                list.add(new MultipleItemEntityBuilder()
                        .setItemType(2)
                        .setField("item", itemBean)
                        .build());
            }
        }
        // With no bean the rate passed to the view is an empty string rather than null.
        getV().fillInfo(list, rateBean == null ? "" : rateBean.rate);
    }

    public void cashSubjectYear() {
        getV().showLoadingDialog();
        NetWork.cashSubjectYear(new ApiSubscriber<NetResult<List<CashRateItemBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<CashRateItemBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillYear(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashSubjectMonth(String year) {
        getV().showLoadingDialog();
        NetWork.cashSubjectMonth(year, new ApiSubscriber<NetResult<List<CashRateItemBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<CashRateItemBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // A null list is replaced by an empty one, so the extra entry can always be
                    // added.
                    List<CashRateItemBean> list = result.data == null ? new ArrayList<>() : result.data;
                    // Appends a "全年" entry with an empty id as the last option after the server's
                    // months.
                    CashRateItemBean itemBean = new CashRateItemBean();
                    itemBean.name = "全年";
                    itemBean.id = "";
                    list.add(itemBean);
                    getV().fillMouth(list);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
