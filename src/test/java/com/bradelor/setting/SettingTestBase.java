package com.bradelor.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Helpers for the setting screens: intents as their callers build them, and reading list rows.
 */
public abstract class SettingTestBase extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Map<String, Deque<String>> byPath = new HashMap<>();

    /**
     * Requests still go out at once, but replies reach the screen through the main looper, as on a
     * phone: several screens ask before their adapters exist.
     */
    @Before
    public void repliesOnMainLooper() {
        RxAndroidPlugins.reset();
        // A request with no reply queued (a list asking for its next page) gets a 404 at once.
        QueueDispatcher dispatcher = new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                Deque<String> replies = byPath.get(request.getPath().substring(1));
                if (replies == null) {
                    return super.dispatch(request);
                }
                return new MockResponse().setBody(replies.size() > 1 ? replies.poll() : replies.peek());
            }
        };
        dispatcher.setFailFast(true);
        server.setDispatcher(dispatcher);
    }

    /**
     * Screens are also destroyed after the test, so those that listen on the event bus stop
     * listening.
     */
    @Override
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Replies to every request to path with {"code":200,...,"data":data}, taking precedence over the
     * queue; several calls give successive replies, the last one repeating.
     */
    protected void replyTo(String path, String data) {
        byPath.computeIfAbsent(path, p -> new ArrayDeque<>())
                .add("{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}");
    }

    /** The list laid out at phone size, so its rows exist as views. */
    protected RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    protected RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The view of the dialog shown last, searched through the fragments and their children. */
    protected View dialog(FragmentActivity a) {
        DialogFragment found = lastDialog(a.getSupportFragmentManager());
        if (found == null) {
            throw new AssertionError("no dialog is showing");
        }
        return found.getView();
    }

    private DialogFragment lastDialog(FragmentManager fm) {
        DialogFragment found = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                found = (DialogFragment) f;
            }
            DialogFragment child = f.isAdded() ? lastDialog(f.getChildFragmentManager()) : null;
            if (child != null) {
                found = child;
            }
        }
        return found;
    }

    protected View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            // A changed list is bound again at its next layout.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + 1080, rv.getTop() + 1920);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }
}
