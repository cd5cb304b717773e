package com.bradelor.commen.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings XApi builds its OkHttp client from, and the app-wide error hook of ApiSubscriber.
 */
public interface NetProvider {
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    boolean configLogEnable();

    boolean dispatchProgressEnable();

    /**
     * @return true when the error is dealt with and onFail must not run
     */
    boolean handleError(NetError error);
}
