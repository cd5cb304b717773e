/*
 * Fetches pages of overdue credit purchases, filtered by staffId and keyword, and hands them to
 * the bound TickWarningActivity. Transport failures go to getFailInfo, non-200 codes show the
 * server message, and the request is tied to the view's lifecycle.
 */
package com.bradelor.warning.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.TickWarningActivity;
import com.bradelor.warning.bean.TickBean;

public class TickWarningPresent extends XPresent<TickWarningActivity> {
    /**
     * 获取超期赊购列表
     */
    public void customerWarningOwedList(int page, String staffId, String keyword) {
        // Pages hold 10 rows. The dialog shows only for page 1, the keyword goes to the server
        // unchanged, and the total is parsed from a string.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        NetWork.customerWarningOwedList(page, 10, staffId, keyword, new ApiSubscriber<NetResult<TickBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<TickBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    TickBean data = result.data;
                    int total = Integer.parseInt(data.total);
                    // The whole TickBean is passed, not just its rows, together with the parsed
                    // total.
                    getV().showList(data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
