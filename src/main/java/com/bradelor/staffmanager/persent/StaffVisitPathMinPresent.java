/*
 * Presenter that draws one user's path for a day using two chained requests. userPathLine fetches
 * the visited shops, then getUserPath fetches the location tracks. initPoint turns the tracks into
 * LatLng polylines and hands them to setUserPath together with the shop list. The dialog shown in
 * userPathLine is dismissed only in getUserPath's onNext.
 */
package com.bradelor.staffmanager.persent;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.net.NetWork;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.fragment.StaffVisitPathMinFragment;

import java.util.ArrayList;
import java.util.List;

public class StaffVisitPathMinPresent extends XPresent<StaffVisitPathMinFragment> {
    public void userPathLine(String userId, String time) {
        if (TextUtils.isEmpty(userId))
            return;
        if (TextUtils.isEmpty(time))
            return;
        getV().showLoadingDialog();
        // The third argument is 0 here and in the path presenter. The shop list presenter passes
        // 1.
        NetWork.userPathLine(userId, time, 0, new ApiSubscriber<NetResult<List<ShopVisitBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ShopVisitBean>> result) {
                if (result.code == 200) {
                    getUserPath(userId, time, result.data);
                } else {
                    // A non-200 shop reply still loads the track, with null in place of the shop
                    // list. The message is shown after the second request starts.
                    getUserPath(userId, time,null);
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The shop list from the first request is carried through the closure and reaches the view
     * only after the track arrives.
     */
    public void getUserPath(String userId, String time, List<ShopVisitBean> data) {
        NetWork.getUserPathList(userId, time, new ApiSubscriber<NetResult<ArrayList<ArrayList<LocationBean>>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<ArrayList<LocationBean>>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    initPoint(result.data, data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public final void initPoint(ArrayList<ArrayList<LocationBean>> data, List<ShopVisitBean> shopVisit) {
        ArrayList<ArrayList<LatLng>> temp = new ArrayList<>();
        if (data != null) {
            for (ArrayList<LocationBean> array : data) {
                ArrayList<LatLng> latlngArray = new ArrayList<>();
                // keep only points whose distance lies inside the accepted range
                for (LocationBean bean : array) {
                    // Both bounds are strict: a distance of 0.03 is kept, while 0.025 or 0.04 is
                    // dropped.
                    if (bean.distance > 0.025 && bean.distance < 0.035)
                        latlngArray.add(new LatLng(StringUtils.toDouble(bean.latitude), StringUtils.toDouble(bean.longitude)));
                }
                // A segment left with no points is omitted, so the view never receives an empty
                // polyline.
                if (latlngArray.size() > 0)
                    temp.add(latlngArray);
            }
        }

        getV().setUserPath(temp, shopVisit);
    }
}
