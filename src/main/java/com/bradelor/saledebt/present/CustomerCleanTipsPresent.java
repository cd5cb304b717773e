/*
 * Backs the clean-up tips screen with two lifecycle-bound requests. The first loads the user
 * filter list and puts an "all" entry first. The second loads the cleared arrears records and
 * sends their rows, total count and two summary totals to the view in one call. Non-200 replies
 * show the server message, and transport failures go to getFailInfo.
 */
package com.bradelor.saledebt.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerCleanTipsActivity;
import com.bradelor.saledebt.bean.CustomerTipsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerCleanTipsPresent extends XPresent<CustomerCleanTipsActivity> {
    public void cashArrearsUserList() {//用户
        NetWork.cashArrearsUserList(new ApiSubscriber<NetResult<List<CustomerUserBean>>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<List<CustomerUserBean>> result) {
                if (result.code == 200) {
                    List<CustomerUserBean> datas = result.data == null ? new ArrayList<>() : result.data;
                    // The "全部" entry uses user_id -1 and goes at index 0 of the server list, or of
                    // a new list when data is null.
                    CustomerUserBean bean_quanbu = new CustomerUserBean();
                    bean_quanbu.user_id = -1;
                    bean_quanbu.user_name = "全部";
                    bean_quanbu.mobile = "";
                    datas.add(0, bean_quanbu);
                    getV().fillUser(datas);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void cashArrearsClearListAll(int customerId, String auditDate, String useDate, int type, String shopName) {
        // Only type 1 shows the loading dialog, while onNext dismisses it for every type.
        if (type == 1) {
            getV().showLoadingDialog();
        }
        // The leading -1 and the 10, -1, -1 after type are fixed. customerId, the two dates, type
        // and shopName come from the caller.
        NetWork.cashArrearsClearListAll(-1, customerId, auditDate, useDate, type, 10, -1, -1, shopName, new ApiSubscriber<NetResult<CustomerTipsBean>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<CustomerTipsBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerTipsBean tips = result.data;
                    // total is a string converted with StringUtils.toInt; totalCollect and
                    // totalZero are passed through unchanged.
                    getV().showList(tips.rows, StringUtils.toInt(tips.total), tips.totalCollect, tips.totalZero);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
