/*
 * Presenter for the warehouse-allot detail screen. Each of its three methods shows the view's
 * loading dialog, makes one NetWork call bound to the view's lifecycle, and routes the outcome
 * back to the view. Create and update both report success through addCKSuccessInfo, so the view
 * gets the same callback for either. The detail fetch reports through cangKuDetailSuccessInfo, and
 * every failure goes to getFailInfo. The presenter holds no state of its own, so its methods can
 * be called in any order, as long as getV() returns the view when each one is entered.
 */
package com.bradelor.cangku.present;

import com.bradelor.cangku.activity.CangKuDetailActivity;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

public class AddCKPresent extends XPresent<CangKuDetailActivity> {

    /**
     * Passes the fields unchanged to NetWork.addCK. The result goes to the view without any check
     * of its code, so the view handles both success and server-side errors.
     */
    public void addCangKu(String depot_id, String goods, String remark, String allot_date, String over_date,
                          int action_type, int send_transport) {
        getV().showLoadingDialog();

        NetWork.addCK(depot_id, goods, remark, allot_date, over_date, action_type, send_transport, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);}
            @Override
            public void onComplete(){super.onComplete();}

            @Override
            public void onNext(NetResult result) {
                getV().addCKSuccessInfo(result);
            }
        }, getV().bindToLifecycle());

    }

    /**
     * Same flow as addCangKu but with the record id first. It also reports through
     * addCKSuccessInfo, so a saved edit reaches the view the same way as a new record.
     */
    public void updateCangKu(String id,String depot_id, String goods, String remark,
                             String allot_date, String over_date, int action_type, int send_transport) {
        getV().showLoadingDialog();

        NetWork.updateCK(id, depot_id, goods, remark, allot_date, over_date, action_type, send_transport, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);}
            @Override
            public void onComplete(){super.onComplete();}

            @Override
            public void onNext(NetResult result) {
                getV().addCKSuccessInfo(result);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads one record by allot_id and hands the typed result to the view unchecked.
     */
    public void cangKuDetail(String allot_id) {
        getV().showLoadingDialog();

        NetWork.getCangDetail(allot_id, new ApiSubscriber<NetResult<CangKubean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);}
            @Override
            public void onComplete(){super.onComplete();}

            @Override
            public void onNext(NetResult<CangKubean> result) {
                getV().cangKuDetailSuccessInfo(result);
            }
        }, getV().bindToLifecycle());
    }
}
