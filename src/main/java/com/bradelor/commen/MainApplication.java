/*
 * Static application-wide setup and state, driven by AppApplicationLike. onCreate initializes
 * toasts, MMKV, the database manager, a network provider and the RxJava error handler, and
 * registers lifecycle callbacks that count started activities and may start a location service.
 * Map, location and crash-report SDKs are set up only after the user has accepted the privacy
 * prompt, so locationService stays null until then. context must be assigned before onCreate runs,
 * because the initializers read it. restartApplication wipes the database and preferences, keeping
 * a few login values, and relaunches the app.
 */
package com.bradelor.commen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.dx168.patchsdk.utils.DownloadUtil;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.net.NetProvider;
import com.bradelor.commen.net.RequestHandler;
import com.bradelor.commen.net.XApi;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.location.GetLocationMinService;
import com.bradelor.location.GetLocationService;
import com.bradelor.location.LocationService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class MainApplication {

    /**
     * Set by AppApplicationLike before onCreate; getApplicationContext simply returns it.
     */
    public static Application context;
    public static LocationService locationService;//百度
    /**
     * Incremented on each activity start and decremented on each stop; 1 after a start means the
     * app came to the foreground, 0 after a stop means it went to the background.
     */
    public static int activityStartCount = 0;

    public static void onCreate() {
        DownloadUtil.context = getApplicationContext();
        ToastUtils.init(context);
        MMKV.initialize(context);
        DaoManager.getInstance().init(context);
        DaoManager.getInstance().getDaoMaster();
        context.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        initNetProvider();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 设置为空的 VmPolicy
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        initRxjava();

        initBuglly();
    }

    public static Application getApplicationContext() {
        return context;
    }

    /**
     * Registers defaults with XApi: logging follows MConfig.LOG, progress dispatch is off, there
     * are no interceptors, cookie jar, handler or HTTPS changes, both timeouts are 0, and
     * handleError returns false for every error.
     */
    public static void initNetProvider() {
        XApi.registerProvider(new NetProvider() {
            @Override
            public boolean configLogEnable() {
                return MConfig.LOG;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }
        });
    }

    public static void initBuglly() {
        // The privacy flag gates everything below; when it is not 1, the map SDK, locationService
        // and crash reporting are not initialized at all.
        if (SharedPref.getInstance(context).getInt("is_read_yinsi", 0) == 1) {
            LBSTraceClient.setAgreePrivacy(context, true);
            SDKInitializer.setAgreePrivacy(context, true);
            LocationClient.setAgreePrivacy(true);
            // Consent is set on all three SDKs first, then the map SDK and LocationService are
            // created.
            SDKInitializer.initialize(getApplicationContext());
            locationService = new LocationService(getApplicationContext());

            Context context = getApplicationContext();
            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = getProcessName(android.os.Process.myPid());
            // 设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Crash reports are uploaded only from the process whose name equals the package name;
            // if the name cannot be read, this process uploads anyway.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                // Attaches the stored phone and user name to each crash report; either is an empty
                // string when not saved.
                public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    SharedPref sharedPref = SharedPref.getInstance(context);
                    String phone = sharedPref.getString("phone", "");
                    String name = sharedPref.getString("user_name", "");
                    map.put("user", phone);
                    map.put("user_name", name);

                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                    return null;
                }
            });

            // 初始化Bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }

    }

    public static void initRxjava() {
        // Unwraps UndeliverableException to judge the real cause. IO and interrupt errors are
        // dropped, null pointer, illegal argument and illegal state errors go to the current
        // thread's uncaught handler, and any other error is only logged.
        RxJavaPlugins.setErrorHandler(throwable -> {
            try {
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
                if ((throwable instanceof IOException)) {
                    return;
                }
                if ((throwable instanceof InterruptedException)) {
                    return;
                }
                if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                if (throwable instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                if (throwable instanceof InterruptedIOException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                Log.e("MainApp", "accept: ", throwable);
            } catch (Exception e) {
                Log.e("MainApp", "ErrorHandler捕获未知类型异常", e);
            }
        });
    }

    public static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            XLog.e("MSG", activity.getLocalClassName() + "onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // The first start after all activities stopped marks the move to the foreground.
            if (activityStartCount == 1) {
                XLog.e("MSG", "进入前台");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String classname = activity.getLocalClassName();
            XLog.e("MSG", classname + "onActivityResumed");
            // Location tracking is checked only when one of these two screens resumes; the class
            // name is matched by substring.
            if (classname.contains("home.activity.AllFunctionListActivity") || classname.contains("shop.activity.ShopListActivity")) {
                SharedPref sharedPref = SharedPref.getInstance(activity.getApplicationContext());
                int eye = sharedPref.getInt("eye_flag", 0);
                String location_week = sharedPref.getString("location_week", "");
                if (TextUtils.isEmpty(location_week))
                    return;
                // location_week holds day numbers in getWeek's form, e.g. "1,3,5"; on a Wednesday
                // getWeek returns "3", which matches, while Sunday is "0".
                String[] weeks = location_week.split(",");
                String week = getWeek();
                boolean contain = false;
                for (String day : weeks) {
                    if (week.equals(day)) {
                        contain = true;
                        break;
                    }
                }

                if (!contain) {
                    return;
                }
                // Nothing is started while location_starting is true.
                if (SharedPref.getInstance(activity).getBoolean("location_starting", false))
                    return;
                String start_time = sharedPref.getString("location_start_time", "");
                String end_time = sharedPref.getString("location_end_time", "");
                // Both stored times are appended to today's date string, so the start and end
                // handed to the service refer to the current day.
                long start = TimeUtils.convertTimeToLong(TimeUtils.getDateTime() + " " + start_time);
                long end = TimeUtils.convertTimeToLong(TimeUtils.getDateTime() + " " + end_time);
                Intent intent = new Intent();
                // eye_flag 1 selects GetLocationService; any other value, including the default 0,
                // selects GetLocationMinService.
                if (eye == 1) {
                    intent.setClass(activity, GetLocationService.class);
                } else {
                    intent.setClass(activity, GetLocationMinService.class);
                }
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                activity.startService(intent);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            XLog.e("MSG", activity.getLocalClassName() + "onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            // Reaching zero means no activity remains started, i.e. the app moved to the
            // background.
            if (activityStartCount == 0) {
                XLog.e("MSG", "进入后台");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            XLog.e("MSG", activity.getLocalClassName() + "onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * 获取百度定位服务
     */
    public static LocationService getLocationService() {
        // Returns null until initBuglly has run with privacy consent.
        return locationService;
    }

    /**
     * 重启项目并清空数据库
     */
    public static void restartApplication() {
        // Database and activities are cleared before preferences, and phone and use_app are read
        // before sharedPref.clear() so they survive it.
        DaoManager.getInstance().deleAll();
        Activity currentActivity = ActivityManager.getInstance().currentActivity();
        ActivityManager.getInstance().finishAllActivity(currentActivity.getClass());
        SharedPref sharedPref = SharedPref.getInstance(currentActivity);
        String phone = sharedPref.getString("phone","");
        int use_app = sharedPref.getInt("use_app",1);
        sharedPref.clear();
        // After the wipe only the privacy flag, the phone number, use_app (default 1) and
        // need_reLogin = 1 are written back.
        sharedPref.putInt("is_read_yinsi", 1);
        sharedPref.putString("phone", phone);
        sharedPref.putInt("need_reLogin", 1);
        sharedPref.putInt("use_app",use_app);
        // 重启后开启第一个Activity
        Intent intent = currentActivity.getPackageManager().
                getLaunchIntentForPackage(currentActivity.getPackageName());
        // Launches the package's launcher activity with CLEAR_TOP, then finishes the current
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.startActivity(intent);
        currentActivity.finish();
    }

    /**
     * 获取进程名
     *
     * @param pid 进程号
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes; trim removes them because
            // String.trim strips every character up to U+0020, NUL included.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading failed; initBuglly then treats this process as an upload
        // process.
        return null;
    }

    public static int getActivityStartCount() {
        return activityStartCount;
    }

    public static String getWeek() {
        // Yields "1" to "6" for Monday to Saturday and turns Sunday's 7 into "0".
        String weekNum = "" + TimeUtils.getDayOfWeek();//1-7,1代表周一,7代表周日
        if (weekNum.equals("7")) {
            weekNum = "0";
        }
        return weekNum;
    }
}
