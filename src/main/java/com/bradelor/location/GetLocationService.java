package com.bradelor.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;

/**
 * Foreground service that feeds Baidu's track service (eye_flag 1) during the window given by the
 * "start" and "end" extras, as GetLocationMinService does for the app's own server. The track's
 * entity is the user id in service 238878, where StaffPath and CurrentLocation read it back;
 * points are gathered every "location_time" seconds.
 */
public class GetLocationService extends Service {
    public static final long SERVICE_ID = 238878;
    public LBSTraceClient mTraceClient;
    public Trace mTrace;
    public long mStart, mEnd;
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            long current = System.currentTimeMillis();
            if (current >= mStart && current <= mEnd) {
                if (mTraceClient == null) {
                    SharedPref.getInstance(GetLocationService.this).putBoolean("location_starting", Boolean.TRUE);
                    startTrace();
                }
            } else if (mTraceClient != null) {
                mTraceClient.stopGather(listener);
                mTraceClient.stopTrace(mTrace, listener);
                stopSelf();
                return;
            }
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    public OnTraceListener listener = new OnTraceListener() {
        @Override
        public void onStartTraceCallback(int status, String message) {
            // 0 is success; once the track runs, gathering may start.
            if (status == 0 && mTraceClient != null) {
                mTraceClient.startGather(this);
            }
        }

        @Override
        public void onStopTraceCallback(int status, String message) {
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
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mStart = bundle.getLong("start", 0);
            mEnd = bundle.getLong("end", 0);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startTrace() {
        SharedPref sharedPref = SharedPref.getInstance(this);
        int gather = sharedPref.getInt("location_time", 0);
        if (gather <= 0) gather = 5;
        try {
            LBSTraceClient.setAgreePrivacy(getApplicationContext(), true);
            mTraceClient = new LBSTraceClient(getApplicationContext());
            mTraceClient.setInterval(gather, gather * 6);
            mTrace = new Trace(SERVICE_ID, sharedPref.getString(ShareKey.USER_ID, ""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(1, buildNotification());
            }
            mTraceClient.startTrace(mTrace, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Notification buildNotification() {
        String channelId = getPackageName();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_HIGH));
        return new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(getString(R.string.foreground_location_title))
                .setContentText("正在运行")
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        stopForeground(true);
        SharedPref.getInstance(this).putBoolean("location_starting", Boolean.FALSE);
        super.onDestroy();
    }
}
