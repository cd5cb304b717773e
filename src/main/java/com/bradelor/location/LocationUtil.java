/*
 * Wraps a shared location service for one screen and adds static location helpers. The constructor
 * reuses the application's LocationService, or creates one when there is none, and wraps the
 * callback in a LocationListener. run() checks that location is enabled (and, on Android 6.0 and
 * later, that fine-location permission is granted) and shows a dialog leading to the system
 * location settings when not. It then registers the listener and starts the service in every case;
 * stop() undoes both. The static helpers start a standalone Baidu LocationClient on a background
 * thread, build an address string from a BDLocation, and test whether GPS or network location is
 * on.
 */
package com.bradelor.location;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bradelor.commen.MainApplication;

import java.util.concurrent.Executors;

public class LocationUtil {
    public Context context = null;
    public LocationListener mListener = null;
    public LocationService locationService = null;

    public LocationUtil(Context context, LocationCallBack callBack) {

        this.context = context;
        // -----------location config ------------
        locationService =  MainApplication.getLocationService();
        // Falls back to a new instance built on the application context. Nothing here hands that
        // instance back to MainApplication.
        if(locationService == null){
            //获取locationservice实例，建议应用中只初始化1个location实例
           locationService = new LocationService(context.getApplicationContext());
        }

        // run() registers this same listener instance and stop() unregisters it, so the two calls
        // stay paired through this field.
        mListener = new LocationListener(callBack);
    }

    /**
     * Returns the client before it is configured or started, because options, listener
     * registration and start() run on a new thread. A caller that uses the returned client at once
     * may find it not yet running. Returns null when the LocationClient constructor throws.
     */
    public static LocationClient startLocation(Context context, BDAbstractLocationListener listener) {
        LocationClient locationClient;
        try {
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Executors.defaultThreadFactory().newThread(() -> {
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);// 需要地址信息
            option.setOpenGps(true);// 使用gps辅助
            option.setCoorType("bd09ll");// 百度坐标系
            option.setNeedNewVersionRgc(true);
            // A scan span of 1000 ms gives repeated fixes about once a second until the client is
            // stopped.
            option.setScanSpan(1000);// 每1秒定位一次
            option.setEnableSimulateGps(false); // 不使用模拟GPS定位结果
            option.setIsNeedLocationPoiList(true); // 返回附近POI
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(listener);
            locationClient.start();
        }).start();

        return locationClient;
    }

    /**
     * Both branches build an AlertDialog from context, so the context must be able to show a
     * dialog, such as an Activity. The dialog does not block: registration and start below run
     * whether or not the user opens settings.
     */
    public void run() {
        //安卓6.0及以上还需判断是否已授予精确定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean locEnable = locationService.isLocationEnabled();
            // The prompt appears when location is off or fine-location permission is not granted.
            // Either condition alone is enough.
            if (!(locEnable && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！");
                builder.setPositiveButton("是", (dialog, which) -> {
                    Intent mIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(mIntent);
                });
                builder.setNegativeButton("否", null);
                builder.show();
            }
        } else {
            // Before Android 6.0 there is no runtime permission to check, so only the enabled
            // state is tested.
            if(!locationService.isLocationEnabled()){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！");
                builder.setPositiveButton("是", (dialog, which) -> {
                    Intent mIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(mIntent);
                });
                builder.setNegativeButton("否", null);
                builder.show();
            }
        }

        // 定位初始化
        locationService.registerListener(mListener);
        locationService.start();
    }

    /**
     * Meant to follow run(); it unregisters the same mListener that run() registered.
     */
    public void stop() {
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    /**
     * Joins city, district, town, street and street number with no separators, skipping any value
     * that is null or the text "null" in any case. District is skipped when it equals the city.
     * Example: city "Beijing", district "Haidian", no town, street "X Road", number "12" gives
     * "BeijingHaidianX Road12". location must not be null.
     */
    public static String getAdress(BDLocation location) {
        //获取地理位置信息
        StringBuilder currentPosition = new StringBuilder();
        if (location.getCity() != null && !location.getCity().equalsIgnoreCase("null")) {
            currentPosition.append(location.getCity());
        }
        if (location.getDistrict() != null && !location.getDistrict().equalsIgnoreCase("null")) {
            if (location.getCity() != null && !location.getCity().equals("null")) {
                //获取地理位置信息
                if (!location.getCity().equals(location.getDistrict())) {
                    currentPosition.append(location.getDistrict());
                }
            } else {
                currentPosition.append(location.getDistrict());
            }
        }
        if (location.getTown() != null && !location.getTown().equalsIgnoreCase("null")) {
            currentPosition.append(location.getTown());
        }
        if (location.getStreet() != null && !location.getStreet().equalsIgnoreCase("null")) {
            //获取地理位置信息
            currentPosition.append(location.getStreet());
        }

        if (location.getStreetNumber() != null && !location.getStreetNumber().equalsIgnoreCase("null")) {
            //获取地理位置信息
            currentPosition.append(location.getStreetNumber());
        }
        return currentPosition.toString();
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }
}
