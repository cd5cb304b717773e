package com.bradelor.location;

import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 封装百度定位客户端的定位服务
 */
public class LocationService{
    public LocationClient client = null;
    public LocationClientOption mOption = null;
    public Object objLock ;
    public Context context = null;

    /**
     * Creates the client with the single-fix options below. If creation throws, client stays null:
     * registerListener then returns false, and start and stop do nothing.
     */
    public LocationService(Context locationContext){
        objLock = new Object();
        synchronized (objLock) {
            if(client == null){
                this.context = locationContext;
                //声明LocationClient类
                try {
                    client = new LocationClient(locationContext);
                    client.setLocOption(getDefaultLocationClientOption());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when either the GPS or the network provider is enabled. This reads the system setting
     * only, not whether a fix is currently available.
     */
    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled;
        boolean isGpsProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProvider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if(isGpsProvider || isNetworkProvider){
            isEnabled = true;
        }else{
            isEnabled = false;
        }
        return isEnabled;
    }

    /***
     * 注册监听函数
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false when the listener is null or the client could not be created.
        boolean isSuccess = false;
        if (listener != null && client != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null && client != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /***
     * 默认配置定位参数
     */
    public LocationClientOption getDefaultLocationClientOption(){
        if(mOption == null){
            mOption = new LocationClientOption();
            //设置定位模式
            //LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //设置返回地址坐标系类型
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setCoorType("bd09ll");

            //设置发起定位请求的间隔，0表示只定位一次
            mOption.setScanSpan(0);

            //设置是否需要地址信息，默认为无地址
            mOption.setIsNeedAddress(true);

            //可选，设置是否需要地址描述
            mOption.setIsNeedLocationDescribe(true);

            //可选，设置是否需要设备方向结果
            mOption.setNeedDeviceDirect(false);

            //可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
            mOption.setLocationNotify(false);

            //可选，默认true，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            mOption.setIgnoreKillProcess(true);

            //可选，设置是否需要POI结果
            mOption.setIsNeedLocationPoiList(false);

            //可选，设置是否收集CRASH信息，默认收集
            mOption.SetIgnoreCacheException(true);

            //可选，设置是否使用gps
            mOption.setOpenGps(true);

            //可选，设置是否需要海拔信息
            mOption.setIsNeedAltitude(false);

            //可选，默认false，设置是否需要过滤gps仿真结果，默认需要
            mOption.setEnableSimulateGps(false);
        }
        return mOption;
    }


    /***
     * 启动定位,注册监听之后，在onReceive方法中处理返回结果
     */
    public void start() {
        synchronized (objLock) {
            if (client != null) {
                // With setScanSpan(0) each start yields one fix. Calling start while the client is
                // running restarts it to request a new fix.
                if(!client.isStarted()){
                    client.start();
                }else {
                    client.restart();
                }
            }
        }
    }

    /***
     * 停止定位
     */
    public void stop() {
        // Shares objLock with start(), so a stop cannot interleave with a start or restart.
        synchronized (objLock) {
            if (client != null ) {
                if(client.isStarted()){
                    client.stop();
                }
            }
        }
    }
}
