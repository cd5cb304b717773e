/*
 * Serves RunOffWarningActivity with the line filter and pages of RunOffBean rows. getAllLine puts
 * a "全部线路" entry with id -1 in front of the fetched lines, so a null list becomes a list holding
 * just that entry, and then calls setAllLine. customerWarningLossList asks for ten rows per page
 * for a line and keyword and shows the dialog only for page 1. On code 200 it passes the rows and
 * the total from StringUtils.toInt to showList; other codes go to showMsg.
 */
package com.bradelor.warning.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.warning.activity.RunOffWarningActivity;
import com.bradelor.warning.bean.RunOffBean;

import java.util.ArrayList;
import java.util.Optional;

public class RunOffWarningPresent extends XPresent<RunOffWarningActivity> {

    public void getAllLine() {
        NetWork.getAllLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> result) {
                if (result.code == 200) {
                    // When the server returns a list, the entry is inserted into that same list
                    // object.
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

    public void customerWarningLossList(int page, int lineId, String keyword) {
        if (page == 1) {
            getV().showLoadingDialog();
        }

        // The arguments are page, page size 10, line id and keyword; this presenter forwards the
        // line id unchanged, so a -1 from the "all" entry stays -1.
        NetWork.customerWarningLossList(page, 10, lineId, keyword, new ApiSubscriber<NetResult<RunOffBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<RunOffBean> result) {
                // The dialog is dismissed on every response, including later pages that never
                // showed it.
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    RunOffBean data = result.data;
                    // StringUtils.toInt turns the text total into an int, e.g. "8" into 8.
                    int total = StringUtils.toInt(data.total);
                    getV().showList(data.data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
