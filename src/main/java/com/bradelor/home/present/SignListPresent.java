/*
 * Loads the attendance record list for a date range. It normalises the two bounds and hands
 * whatever data the server returns to the view.
 */
package com.bradelor.home.present;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.activity.SignListActivity;
import com.bradelor.home.bean.SignListBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class SignListPresent extends XPresent<SignListActivity> {

    /**
     * 如果2个时间为空就传空，开始时间小于结束时间
     */
    public void attendanceSignList(String start,String end){
        // If either bound is blank, both are cleared, so the server gets no range at all instead
        // of a half-open one.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)){
            start = "";
            end = "";
        }else {
            // Removing the dashes turns each date into a number. If the end's number is smaller
            // than the start's, the two are swapped, so the request always goes out in ascending
            // order.
            int s1 = StringUtils.toInt(start.replaceAll("-",""));
            int s2 = StringUtils.toInt(end.replaceAll("-",""));
            int min = Math.min(s1,s2);
            if (min != s1){
                String tt = end;
                end = start;
                start = tt;
            }
        }

        getV().showLoadingDialog();
        NetWork.attendanceSignList(start, end, new ApiSubscriber<NetResult<List<SignListBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SignListBean>> result) {
                getV().dismissLoadingDialog();
                // result.data is passed on without checking the code, so the view must handle a
                // null list.
                getV().showList(result.data);
            }
        },getV().bindToLifecycle());
    }
}
