/*
 * Keeps one shared NetWorkService and rebuilds it when stored settings change. Each
 * getNetWorkService call reads use_app, ip_link and the server URL from SharedPref and compares
 * them with the cached static copies. On first use or any difference it stores the new values and
 * creates the service again from XApi's Retrofit, using the base URL that getUrl picks.
 */
package com.bradelor.net;

import android.text.TextUtils;

import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.net.XApi;
import com.bradelor.commen.utils.ToastUtils;

public class NetApi {
    public static NetWorkService gankService;
    public static int appInt = 1;
    public static boolean mIpLink = true;
    public static String mServerUrl = "";

    public static synchronized NetWorkService getNetWorkService() {
        int use_app = SharedPref.getInstance(ToastUtils.getApp()).getInt("use_app", 1);
        boolean ip = SharedPref.getInstance(ToastUtils.getApp()).getBoolean("ip_link", true);
        String serverUrl = SharedPref.getInstance(ToastUtils.getApp()).getString(ShareKey.SERVER_URL, "");

        if (gankService == null) {
            synchronized (NetApi.class) {
                appInt = use_app;
                mIpLink = ip;
                mServerUrl = serverUrl;
                gankService = XApi.getInstance().getRetrofit(getUrl(appInt, mIpLink), true).create(NetWorkService.class);
            }
        } else if (use_app != appInt || mIpLink != ip || !serverUrl.equals(mServerUrl)) {
            //从本地获取 如果不一样则修改retrofit 单例模式修改
            appInt = use_app;
            mIpLink = ip;
            mServerUrl = serverUrl;
            synchronized (NetApi.class) {
                gankService = XApi.getInstance().getRetrofit(getUrl(appInt, mIpLink), true).create(NetWorkService.class);
            }
        }
        return gankService;
    }

    // ip为true时用IP地址，否则用域名；use_app为1时用正式服务器；设置了服务器地址时只用它
    public static String getUrl(int use_app, boolean ip) {
        // getUrl reads the static mServerUrl, not an argument, so mServerUrl must be assigned
        // before the call, as both branches above do.
        if (!TextUtils.isEmpty(mServerUrl)) {
            return mServerUrl;
        }
        if (ip) {
            return use_app == 1 ? "https://203.0.113.10:3335/" : "https://203.0.113.11:3335/";
        } else {
            return use_app == 1 ? "https://appapi.example/" : "https://test.appapi.example/";
        }
    }
}
