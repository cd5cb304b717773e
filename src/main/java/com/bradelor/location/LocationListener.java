package com.bradelor.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bradelor.commen.utils.StringUtils;

import java.text.DecimalFormat;

public class LocationListener extends BDAbstractLocationListener {
    public LocationCallBack callBack;

    public LocationListener(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        //获取纬度信息
        DecimalFormat df = new DecimalFormat("#.000000");
        // Formatted to six decimals with HALF_EVEN rounding, e.g. 31.2304167 becomes "31.230417".
        String latitude = df.format(location.getLatitude());
        //获取经度信息
        String longitude = df.format(location.getLongitude());
        //获取定位结果码
        int errorCode = location.getLocType();

        //获取地址信息
        String coorType = location.getCoorType();
        String address = StringUtils.getAddress(location);

        // Without a callback, each result is dropped.
        if (callBack != null) {
            callBack.locationAfter(location, errorCode, longitude, latitude, coorType, address);
        }
    }
}
