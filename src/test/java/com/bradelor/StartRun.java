package com.bradelor;

import static org.junit.Assume.assumeTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program against the backend stand-in: -Dbackend=http://localhost:PORT/ (skipped
 * without it), which also takes the photo uploads. As on a device, replies reach the screens later,
 * on the main looper, which is idled after each step. -Dlat, -Dlng (and -Daddress) give the host
 * a location fix (and its address) before the launcher starts. Starts the launcher screen, lets the
 * splash pass, agrees to the privacy terms, logs in with -Dphone and -Dpwd, and prints what each
 * screen shows. -Dmenu=TITLE then taps that home menu entry and prints its screen.
 */
public class StartRun extends AppTestBase {

    @Test
    public void run() {
        String backend = System.getProperty("backend");
        assumeTrue("no -Dbackend given", backend != null);
        Application app = RuntimeEnvironment.getApplication();
        SharedPref.getInstance(app).putString(ShareKey.SERVER_URL, backend);
        SharedPref.getInstance(app).putString(ShareKey.UPLOAD_URL, backend);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        if (System.getProperty("lat") != null && System.getProperty("lng") != null) {
            hostFix(app, Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lng")),
                    System.getProperty("address"));
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch.getComponent().getClassName(), launch);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        LoginActivity login = (LoginActivity) open(null, StartReplies.nextStarted(LoginActivity.class));
        for (Fragment dialog : login.getSupportFragmentManager().getFragments()) {
            print("dialog " + dialog.getClass().getSimpleName(), dialog.getView());
            click(dialog.getView().findViewById(R.id.tv_agree));
        }
        if (!login.tvYinsi.isChecked()) click(login.tvYinsi);
        login.etUserMobile.setText(System.getProperty("phone", "13800000000"));
        login.etPwd.setText(System.getProperty("pwd", "abc123"));
        print("LoginActivity", login.getWindow().getDecorView());
        click(login.findViewById(R.id.btn_login));
        if (lastToast() != null) System.out.println("toast: " + lastToast());

        HomeActivity home = (HomeActivity) open(null, StartReplies.nextStarted(HomeActivity.class));
        print("HomeActivity", home.getWindow().getDecorView());
        StringBuilder menu = new StringBuilder();
        for (FunctionBean bean : home.functionListAdapter.getData()) menu.append(" [").append(bean.title).append(']');
        System.out.println("  menu:" + menu);

        String title = System.getProperty("menu");
        if (title == null) return;
        for (int i = 0; i < home.functionListAdapter.getData().size(); i++) {
            if (!title.equals(home.functionListAdapter.getData().get(i).title)) continue;
            home.functionListAdapter.getOnItemClickListener().onItemClick(home.functionListAdapter, null, i);
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                System.out.println("toast: " + lastToast());
                return;
            }
            Activity screen = open(next.getComponent().getClassName(), next);
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        }
    }

    /** After each step a moment passes, as on a device: other threads' work ends, its replies and the frames run. */
    @Override
    protected void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The host's last known fix, its address (split at 省, 市 and 区/县) and leave to read them. */
    private static void hostFix(Application app, double lat, double lng, String address) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        if (address == null) return;
        Matcher parts = Pattern.compile("(.+?省)?(.+?市)?(.+?[区县])?(.*)").matcher(address);
        parts.matches();
        Address found = new Address(Locale.CHINA);
        found.setAddressLine(0, address);
        found.setAdminArea(parts.group(1));
        found.setLocality(parts.group(2));
        found.setSubLocality(parts.group(3));
        found.setThoroughfare(parts.group(4));
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(found));
    }

    private Activity open(String className, Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(className != null ? className
                    : intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees, in layout order. */
    private static void print(String name, View root) {
        System.out.println("== " + name);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append("  ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
