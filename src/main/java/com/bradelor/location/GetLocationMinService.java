package com.bradelor.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.net.NetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Foreground service that records the device track during the window given by the "start" and
 * "end" extras. Points are buffered in the local LocationBean table and uploaded in batches. After
 * the window closes it uploads what is left and stops.
 */
public class GetLocationMinService extends Service {
    public LocationClient mLocationClient;
    public LocationClientOption mOption;
    public boolean isCreateChannel;
    public NotificationManager notificationManager;
    /**
     * Minimum distance, 30 m, from the last stored point for a new fix to be saved.
     */
    public final BigDecimal minSaveDistance = new BigDecimal(30);
    public long mStart, mEnd;
    /**
     * Speed window for saving a fix: strictly above minSpeed and below maxSpeed, or exactly
     * 0.
     */
    public static double minSpeed = 2;
    public static int maxSpeed = 150;

    public Gson mGson;
    private int mPendingUploads;
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mStart and mEnd are epoch milliseconds, both ends inclusive. Inside the window the
            // client is started once. Outside it, once no upload is pending, a running client is
            // stopped and buffered points are flushed with isFinal set, or the service stops at once
            // when the table is empty.
            long current = System.currentTimeMillis();
            if (current >= mStart && current <= mEnd) {
                if (mLocationClient == null) {
                    // Kept true while this service runs; onDestroy resets it.
                    SharedPref.getInstance(GetLocationMinService.this).putBoolean("location_starting", Boolean.TRUE);
                    //定位初始化
                    initLocation();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startNotification();
                    }
                }
            } else {
                if (mLocationClient != null && mPendingUploads == 0) {
                    mLocationClient.stop();
                    List<LocationBean> data = DaoManager.getInstance().getDaoSession()
                            .getLocationBeanDao().loadAll();
                    if (data != null && data.size() > 0) {
                        update(data, true);
                    } else {
                        stopSelf();
                    }
                }
            }
            // Re-posting every second keeps the window checked until onDestroy removes the
            // messages.
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without extras, leaves the previous window in place. On a fresh
        // instance both values are 0, so the window never opens.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mStart = bundle.getLong("start", 0);
            mEnd = bundle.getLong("end", 0);
        }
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
            if (location != null && location.getLocationWhere() == BDLocation.LOCATION_WHERE_IN_CN) {
                if (location.getLongitude() > 0.01) {
                    AbstractDao dao = DaoManager.getInstance().getDaoSession().getLocationBeanDao();
                    // Clears greenDAO's entity cache so the rows read below reflect deletions made
                    // by update().
                    dao.detachAll();
                    long count = dao.count();
                    // In seconds, matching how addtime is stored.
                    long now = System.currentTimeMillis() / 1000;
                    if (count > 0) {
                        // Reads the row at offset count - 1, which is the newest when rows come
                        // back in insertion order.
                        LocationBean old = (LocationBean) dao.queryBuilder().limit(1).offset((int) (count - 1)).unique();
                        LatLng mShopLatLng = new LatLng(StringUtils.toDouble(old.latitude),
                                StringUtils.toDouble(old.longitude));
                        double distance = DistanceUtil.getDistance(mShopLatLng, new LatLng(
                                location.getLatitude(), location.getLongitude()));
                        float speed = location.getSpeed();
                        // Example: 35 m at speed 0 or 10 is saved, and 35 m at speed 1.5 or 200 is
                        // skipped. A point 20 m away is never saved.
                        if (BigDecimalUtil.compare(minSaveDistance, distance + "") <= 0 &&
                                (speed > 0 && speed > minSpeed && speed < maxSpeed || speed == 0)) {
                            //距上一个点不少于30米且速度在范围内时保存
                            XLog.e("MSG", "保存定位地址-" + location.getAddrStr());
                            String address = LocationUtil.getAdress(location);
                            LocationBean locationBean = new LocationBean(
                                    location.getLongitude() + "",
                                    location.getLatitude() + "", null,
                                    address, now + "");
                            dao.insert(locationBean);
                        }
                        // count and old were read before any insert above. While no upload is
                        // pending, one starts when 10 or more rows were buffered, or when the
                        // newest one is over 300 s old, e.g. addtime 1000 and now 1301.
                        long oldTime = StringUtils.toLong(old.addtime);
                        if (mPendingUploads == 0 && (count >= 10 || (now - oldTime) > 5 * 60)) {
                            List<LocationBean> data = dao.loadAll();
                            update(data, false);
                        }
                    } else {
                        // The first point is saved unconditionally, since there is nothing to
                        // compare it with.
                        String address = LocationUtil.getAdress(location);
                        LocationBean locationBean = new LocationBean(
                                location.getLongitude() + "",
                                location.getLatitude() + "", null,
                                address, now + "");
                        dao.insert(locationBean);
                    }
                }
            }
        }
    };

    /**
     * Uploads points as JSON and deletes each sent batch only after a code 200 reply. A failed
     * batch stays in the table for a later upload. With isFinal set, the service stops once the
     * last batch succeeds.
     */
    public final void update(List<LocationBean> list, final boolean isFinal) {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        // Lists over 100 go in chunks of 100, each in its own request. For example, 250 rows are
        // sent as 0-99, 100-199 and 200-249.
        if (list != null && list.size() > 100) {//分次上传
            int size = list.size();
            int thread = (size + 99) / 100;
            for (int i = 0; i < thread; i++) {
                final int m = i;
                final List<LocationBean> data = new ArrayList<>();
                if (i != thread - 1) {
                    data.addAll(list.subList(i * 100, (i + 1) * 100));
                } else {
                    data.addAll(list.subList(i * 100, size));
                }
                mPendingUploads++;
                NetWork.saveUserLocation(mGson.toJson(data),
                        new ApiSubscriber<NetResult>() {
                            @Override
                            public void onNext(NetResult bean) {
                                mPendingUploads--;
                                if (bean.code == 200) {
                                    //删除
                                    DaoManager.getInstance().getDaoSession().getLocationBeanDao().deleteInTx(data);
                                    if (isFinal && m == thread - 1)
                                        stopSelf();
                                }
                            }

                            @Override
                            public void onFail(NetError e) {
                                mPendingUploads--;
                            }
                        }, null);
            }

        } else {
            mPendingUploads++;
            NetWork.saveUserLocation(mGson.toJson(list), new ApiSubscriber<NetResult>() {
                @Override
                public void onNext(NetResult bean) {
                    mPendingUploads--;
                    if (bean.code == 200) {
                        //删除
                        DaoManager.getInstance().getDaoSession().getLocationBeanDao().deleteInTx(list);
                        if (isFinal)
                            stopSelf();
                    }
                }

                @Override
                public void onFail(NetError e) {
                    mPendingUploads--;
                }
            }, null);
        }
    }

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
            mOption.setOpenAutoNotifyMode(0, 30, 1);
        }
        return mOption;
    }

    public final void startNotification() {
        Notification notification = buildNotification();
        if (mLocationClient != null) {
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
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
        }
        // Tells other code that the tracking service is no longer running.
        SharedPref.getInstance(GetLocationMinService.this).putBoolean("location_starting", Boolean.FALSE);
        if (mLocationClient != null) {
            mLocationClient.disableLocInForeground(true);
            mLocationClient.unRegisterLocationListener(listener);
            mLocationClient.stop();
        }

        super.onDestroy();
    }
}
