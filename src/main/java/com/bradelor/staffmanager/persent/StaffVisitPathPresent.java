/*
 * Presenter for a variant of the path screen. It makes the same two chained requests, userPathLine
 * for the shops and then getUserPath for the location tracks. Its initPoint passes setUserPath the
 * user id, the shop list and a newly created empty list of polylines. Empty user id or time
 * returns before the dialog. The dialog is closed in getUserPath's onNext.
 */
package com.bradelor.staffmanager.persent;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.fragment.StaffVisitPathFragment;

import java.util.ArrayList;
import java.util.List;

public class StaffVisitPathPresent extends XPresent<StaffVisitPathFragment> {
    public void userPathLine(String userId, String time) {
        if (TextUtils.isEmpty(userId))
            return;
        if (TextUtils.isEmpty(time))
            return;
        getV().showLoadingDialog();
        NetWork.userPathLine(userId, time, 0, new ApiSubscriber<NetResult<List<ShopVisitBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ShopVisitBean>> result) {
                if (result.code == 200) {
                    getUserPath(userId,time,result.data);
                } else {
                    // On a non-200 shop reply the track request still goes out, with a null shop
                    // list.
                    getUserPath(userId,time,null);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getUserPath(String userId,String time,List<ShopVisitBean> data) {
        NetWork.getUserPathList(userId, time, new ApiSubscriber<NetResult<ArrayList<ArrayList<LocationBean>>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<ArrayList<LocationBean>>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // The user id is forwarded so setUserPath can tell which user the result
                    // belongs to.
                    initPoint(userId,result.data,data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The path list handed to the view is the freshly created empty one. The view's path comes
     * only from this call, so whatever it draws must come from userId and shopVisit.
     */
    public final void initPoint(String userId,ArrayList<ArrayList<LocationBean>> data,List<ShopVisitBean> shopVisit) {
        ArrayList<ArrayList<LatLng>> temp = new ArrayList<>();
        getV().setUserPath(userId,temp,shopVisit);
    }
}
