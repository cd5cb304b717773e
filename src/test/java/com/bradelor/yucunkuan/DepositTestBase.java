package com.bradelor.yucunkuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Screen tests of pre-deposits, pre-stock and debts: the app's toasts carry their text in their own view. */
public abstract class DepositTestBase extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** As AppTestBase starts it, kept so it is destroyed after the test and leaves the event bus. */
    @Override
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        started.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    /** The next request that carries key, passing over a list's own load of its next page. */
    protected Sent takeRequestWith(String key) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            Sent sent = takeRequest();
            if (sent.get(key) != null) return sent;
        }
        throw new AssertionError("no request with " + key);
    }

    /** The next request to path, passing over a list's own load of its next page. */
    protected Sent takeRequestTo(String path) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            Sent sent = takeRequest();
            if (sent.path.equals(path)) return sent;
        }
        throw new AssertionError("no request to " + path);
    }

    /** The row at position of a list, laid out on a phone-sized screen. */
    protected View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
