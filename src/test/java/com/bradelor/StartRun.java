package com.bradelor;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program against the backend stand-in: -Dbackend=http://localhost:PORT/ (skipped
 * without it). Starts the launcher screen, lets the splash pass, agrees to the privacy terms, logs
 * in with -Dphone and -Dpwd, and prints what each screen shows. -Dmenu=TITLE then taps that home
 * menu entry and prints its screen.
 */
public class StartRun extends AppTestBase {

    @Test
    public void run() {
        String backend = System.getProperty("backend");
        assumeTrue("no -Dbackend given", backend != null);
        Application app = RuntimeEnvironment.getApplication();
        SharedPref.getInstance(app).putString(ShareKey.SERVER_URL, backend);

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
