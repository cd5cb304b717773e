package com.bradelor;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the screen tests: the app as its manifest starts it, its server setting pointed at a MockWebServer on
 * this machine, and RxJava run on the calling thread so a click's request and its reply finish before it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife's click guard is static: a click whose re-enable message a previous test's looper dropped
        // would swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests are never destroyed and stay on the static EventBus, where some take and clear
        // sticky results meant for this test: each test gets a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps each authority's roots in a static cache; each test has new app folders, so a root
        // cached by an earlier test would refuse this test's camera file.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = new MockWebServer();
        // A request with no reply queued gets a 404 at once: the calls run on this thread and would wait forever.
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start();
        SharedPref.getInstance(RuntimeEnvironment.getApplication())
                .putString(ShareKey.SERVER_URL, server.url("/").toString());
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove(ShareKey.UPLOAD_URL);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Queues a reply {"code":code,"message":message,"data":data}; data is JSON text or null. */
    protected void reply(int code, String message, String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"message\":\"" + message
                + "\",\"data\":" + data + "}"));
    }

    protected void replyOk(String data) {
        reply(200, "ok", data);
    }

    /** The next request the app sent: its path (without the leading slash) and JSON body. */
    protected Sent takeRequest() throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        if (r == null) {
            throw new AssertionError("no request was sent");
        }
        return new Sent(r.getPath().substring(1), new Gson().fromJson(r.getBody().readUtf8(), JsonObject.class));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, intent(screen));
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger on the icon, as the window hands it down. */
    protected void touch(Activity a, View icon) {
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * What a user sees of a control, which must show on screen with a size and a word (text or hint) or an image:
     * its text (its hint when empty).
     */
    protected static String shown(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || !wordOrImage(view)) {
            throw new AssertionError(view + " does not show with a size and a word or image: "
                    + view.getWidth() + "x" + view.getHeight());
        }
        TextView text = view instanceof TextView ? (TextView) view : null;
        return text == null ? "" : String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint());
    }

    /** The control, once the looper has laid the screen out, as shown() sees it. */
    protected void assertShows(View control) {
        idle();
        shown(control);
    }

    private static boolean wordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (wordOrImage(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text; the app's toasts are custom views, whose TextViews are read. */
    protected String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collectText(toast.getView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The next request to path; others before it (a list asking for its next page) are passed over. */
    protected Sent request(String path) throws InterruptedException {
        Sent sent = takeRequest();
        while (!sent.path.equals(path)) {
            sent = takeRequest();
        }
        return sent;
    }

    /** The device's location fix, handed to the listeners a screen registered on its client. */
    @SuppressWarnings("unchecked")
    protected void deliverFix(LocationClient client, BDLocation fix) throws Exception {
        for (int i = 0; i < 50 && !client.isStarted(); i++) Thread.sleep(20);
        Field field = client.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        for (BDAbstractLocationListener l : (List<BDAbstractLocationListener>) field.get(client))
            l.onReceiveLocation(fix);
        idle();
    }

    /** A request as the server saw it. */
    protected static class Sent {
        public final String path;
        public final JsonObject body;

        Sent(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }

        public String get(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }
    }
}
