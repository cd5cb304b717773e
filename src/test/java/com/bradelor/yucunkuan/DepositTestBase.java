package com.bradelor.yucunkuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Screen tests of pre-deposits, pre-stock and debts: started screens are destroyed after each test. */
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

    /** The first fragment of type the screen holds. */
    protected <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return type.cast(a.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /**
     * For screens whose pages load at once: each call is answered by the end of its path, with its
     * data from dataByEnd (otherData when none), and with doneMessage for the call ending in doneEnd.
     */
    protected void answerByPath(Map<String, String> dataByEnd, String otherData, String doneEnd, String doneMessage) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String data = otherData;
                for (Map.Entry<String, String> e : dataByEnd.entrySet()) {
                    if (path.endsWith(e.getKey())) data = e.getValue();
                }
                String message = path.endsWith(doneEnd) ? doneMessage : "ok";
                return new MockResponse().setBody("{\"code\":200,\"message\":\"" + message + "\",\"data\":" + data + "}");
            }
        });
    }

}
