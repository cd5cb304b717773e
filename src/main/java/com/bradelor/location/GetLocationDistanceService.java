package com.bradelor.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopSignBean;

/**
 * Foreground service that compares the device position with the shop stored under
 * "shop_sign_info". Once the device is farther than "flag_sign_distance" metres, it signs out of
 * that shop. A successful sign-out stops the service.
 */
public class GetLocationDistanceService extends Service {
    public LocationClient mLocationClient;
    public LocationClientOption mOption;
    public boolean isCreateChannel;
    public NotificationManager notificationManager;
    /**
     * Runs on the main thread. The null check makes repeated messages start the client and the
     * foreground notification only once.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mLocationClient == null) {
                //定位初始化
                initLocation();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startNotification();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup is posted rather than run inline, so onCreate returns before the location client
        // starts.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public final void initLocation() {
        try {
            mLocationClient = new LocationClient(this);
            mLocationClient.setLocOption(getDefaultLocationClientOption());
            mLocationClient.registerLocationListener(listener);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only fixes inside China with a longitude above 0.01 are used. Any other fix is
            // dropped without effect.
            if (location != null && location.getLocationWhere() == BDLocation.LOCATION_WHERE_IN_CN) {
                if (location.getLongitude() > 0.01) {
                    String info = SharedPref.getInstance(getApplication()).getString("shop_sign_info","");
                    // Without stored shop info there is nothing to measure against, so the fix is
                    // ignored.
                    if(!TextUtils.isEmpty(info)){
                        CustomerInfo customerInfo = GsonFactory.getSingletonGson().fromJson(info, CustomerInfo.class);
                        LatLng mShopLatLng = new LatLng(StringUtils.toDouble(customerInfo.getLatitude()), StringUtils.toDouble(customerInfo.getLongitude()));
                        double distance = DistanceUtil.getDistance(mShopLatLng, new LatLng(location.getLatitude(), location.getLongitude()));
                        // A threshold of 0, the default when unset, turns automatic sign-out off.
                        int out = SharedPref.getInstance(getApplicationContext()).getInt("flag_sign_distance",0);
                        if(out>0){
                            // Example: with a threshold of 200, a fix 250 m from the shop signs
                            // out and a fix 180 m away does nothing.
                            if(distance>out) {
                                //签退
                                NetWork.outShopSign(customerInfo.getCust_id(), location.getAddrStr(), location.getLongitude(), location.getLatitude(),new ApiSubscriber<NetResult<ShopSignBean>>() {
                                    @Override
                                    public void onNext(NetResult<ShopSignBean> bean) {
                                        // Only a successful reply ends the service. After a
                                        // failure or an unsuccessful reply it keeps running, so
                                        // the next fix beyond the threshold tries again.
                                        if(bean.isSuccess()){
                                            stopSelf();
                                        }
                                    }

                                    @Override
                                    public void onFail(NetError e) {

                                    }
                                },null);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 默认配置定位参数
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationPoiList(false);
            mOption.SetIgnoreCacheException(true);
            mOption.setOpenGps(true);
            mOption.setIsNeedAltitude(false);
            mOption.setEnableSimulateGps(false);
            // Fixes are pushed in auto-notify mode rather than on a scan span, and every distance
            // check depends on those pushes.
            mOption.setOpenAutoNotifyMode(0, 30, 1);
        }
        return mOption;
    }

    public final void startNotification() {
        Notification notification = buildNotification();
        if (mLocationClient != null) {
            // The SDK runs location in the foreground under notification id 1, which keeps updates
            // coming while the app is in the background.
            mLocationClient.enableLocInForeground(1, notification);
        }
    }

    public final Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getPackageName();
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The channel is keyed by the package name and created once per service instance.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        "BackgroundLocation", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(getString(R.string.foreground_location_title))
                .setContentText("正在运行")
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis());
        // Builder.build() exists from API 16; older releases need getNotification().
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages keeps the handler from starting a new client after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
        }
        if (mLocationClient != null) {
            // Leave the foreground state and detach the listener before stopping, so no further
            // fix reaches a destroyed service.
            mLocationClient.disableLocInForeground(true);
            mLocationClient.unRegisterLocationListener(listener);
            mLocationClient.stop();
        }

        super.onDestroy();
    }
}
