package com.bradelor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.net.NetProvider;
import com.bradelor.commen.net.RequestHandler;
import com.bradelor.commen.net.XApi;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * NetWork calls go through NetApi (pointed at a local MockWebServer by the server address
 * setting), XApi and Retrofit, and end in ApiSubscriber's onNext or onFail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkTest {
    private MockWebServer server;
    private NetResult<?> next;
    private NetError fail;

    private final ApiSubscriber<NetResult> subscriber = new ApiSubscriber<NetResult>() {
        @Override
        public void onNext(NetResult result) {
            next = result;
        }

        @Override
        public void onFail(NetError error) {
            fail = error;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.mApp = app;
        MMKV.initialize(app);
        SharedPref pref = SharedPref.getInstance(app);
        pref.putString(ShareKey.SERVER_URL, server.url("/").toString());
        pref.putString("token", "tok123");
        XApi.registerProvider(new TestProvider());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    @Test
    public void signedJsonBodyReachesServerAndSuccessReachesOnNext() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}"));

        NetWork.changeHomeMenu("1,2", subscriber, null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/base/node/setting", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        TreeMap<String, Object> body = new Gson().fromJson(request.getBody().readUtf8(),
                new TypeToken<TreeMap<String, Object>>() {}.getType());
        assertEquals("1,2", body.get("nodes"));
        assertEquals("1", body.get("platform"));
        assertEquals("tok123", body.get("token"));
        assertTrue(((String) body.get("nonce")).matches("[a-z]{10}"));
        assertNotNull(body.get("timestamp"));
        assertNotNull(body.get("version"));
        // The sign is the md5 of the other fields joined in key order.
        String sign = (String) body.remove("sign");
        TreeMap<String, Object> signed = new TreeMap<>();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            Object v = e.getValue();
            signed.put(e.getKey(), v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v);
        }
        assertEquals(NetWork.md5(StringUtils.getRequestString1(signed)), sign);

        assertNull(fail);
        assertTrue(next.isSuccess());
    }

    @Test
    public void otherCodeReachesOnNextWithItsMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":470,\"message\":\"账号已停用\"}"));

        NetWork.logoff(subscriber, null);

        assertEquals("/base/index/logoff", server.takeRequest().getPath());
        assertNull(fail);
        assertEquals(470, next.code);
        assertEquals("账号已停用", next.message);
    }

    @Test
    public void unreadableReplyReachesOnFailAsParseError() {
        server.enqueue(new MockResponse().setBody("<html>gateway</html>"));

        NetWork.logoff(subscriber, null);

        assertNull(next);
        assertEquals(NetError.ParseError, fail.getType());
    }

    @Test
    public void unreachableServerReachesOnFailAsNoConnect() throws Exception {
        server.shutdown();

        NetWork.logoff(subscriber, null);

        assertNull(next);
        assertEquals(NetError.NoConnectError, fail.getType());
    }

    @Test
    public void builtInServersAreReachedOverHttps() {
        NetApi.mServerUrl = "";
        for (int useApp = 0; useApp <= 1; useApp++) {
            assertTrue(NetApi.getUrl(useApp, true).startsWith("https://"));
            assertTrue(NetApi.getUrl(useApp, false).startsWith("https://"));
        }
    }

    private static class TestProvider implements NetProvider {
        @Override
        public Interceptor[] configInterceptors() {
            return null;
        }

        @Override
        public void configHttps(OkHttpClient.Builder builder) {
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
        public long configConnectTimeoutMills() {
            return 0;
        }

        @Override
        public long configReadTimeoutMills() {
            return 0;
        }

        @Override
        public boolean configLogEnable() {
            return false;
        }

        @Override
        public boolean dispatchProgressEnable() {
            return false;
        }

        @Override
        public boolean handleError(NetError error) {
            return false;
        }
    }
}
