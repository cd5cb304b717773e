/*
 * Presenter for the list of sale fees that are not yet checked: it sends the filters and page to
 * getSaleFeesList and gives the result to the view with the page number. It shows no loading
 * dialog.
 */
package com.bradelor.money.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.money.activity.SaleFeesUnCheckActivity;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.net.NetWork;

public class SaleFeesUnCheckPresent extends XPresent<SaleFeesUnCheckActivity> {
    /**
     * Both a network failure and a non-success response call getFailInfo with the page, the latter
     * with a null error, so the view can end its refresh or load-more state.
     */
    public void getSaleList(int supplier_id, int status, int pay_type, String start_date, String end_date, int or_handler, final int page, String keywords, String sort_type, int type) {
        NetWork.getSaleFeesList(supplier_id, status, pay_type, start_date, end_date, or_handler, page, keywords, sort_type, type, new ApiSubscriber<NetResult<SaleFeesBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error, page);
            }

            @Override
            public void onNext(NetResult<SaleFeesBean> result) {
                if (result.isSuccess()) {
                    getV().setList(result.data, page);
                } else {
                    getV().getFailInfo(null, page);
                }
            }
        }, getV().bindToLifecycle());
    }
}
