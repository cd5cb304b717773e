/*
 * Presenter for CashWarningActivity that loads the line filter and pages of warning rows through
 * NetWork. getAllLine puts a synthetic entry with id -1 labelled "全部线路" in front of the fetched
 * lines before it calls setAllLine. customerWarningCashingList asks for ten rows per page and
 * shows the loading dialog only for page 1. On code 200 it passes the rows and the parsed total to
 * showList; other codes go to showMsg. Network failures in both methods go to getFailInfo, and
 * both requests are bound to the view's lifecycle.
 */
package com.bradelor.warning.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.warning.activity.CashWarningActivity;
import com.bradelor.warning.bean.CashWarningBean;

import java.util.ArrayList;
import java.util.Optional;

public class CashWarningPresent extends XPresent<CashWarningActivity> {


    public void getAllLine() {
        NetWork.getAllLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> result) {
                if (result.code == 200) {
                    // A null data still yields a list, so the "all" entry is always offered; when
                    // the server sends a list, the entry is inserted into that same list object.
                    ArrayList<VisitRouterBean> rows = Optional.ofNullable(result.data).orElse(new ArrayList<>());
                    VisitRouterBean all = new VisitRouterBean();
                    all.id = -1;
                    all.line_name = "全部线路";
                    rows.add(0, all);

                    getV().setAllLine(rows);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerWarningCashingList(int page, int lineId, String keyword) {
        // Only the first page shows the dialog, while every response dismisses it.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.customerWarningCashingList(page, 10, lineId, keyword, new ApiSubscriber<NetResult<CashWarningBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CashWarningBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    CashWarningBean data = result.data;
                    // Integer.parseInt needs plain digits: "25" gives 25, while a null or empty
                    // total throws NumberFormatException.
                    int total = Integer.parseInt(data.total);

                    getV().showList(data.data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
