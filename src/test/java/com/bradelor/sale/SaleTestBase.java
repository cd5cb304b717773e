package com.bradelor.sale;

import com.bradelor.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.click.LimitQueue;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Screens of sales, delivery, depot search and buying send several requests as they open, so the
 * server answers by path: route(path, data) sets the reply, any other path gets code 200 and no
 * data.
 */
public abstract class SaleTestBase extends AppTestBase {
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, String> laterPages = new HashMap<>();
    private final List<Sent> sent = new ArrayList<>();

    @Before
    public void answerByPath() {
        forgetClicks();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().substring(1);
                String body = routes.get(path);
                if (laterPages.containsKey(path) && !request.getBody().clone().readUtf8().matches(".*\"page(No)?\":1[,}].*")) {
                    body = laterPages.get(path);
                }
                return new MockResponse().setBody(body != null ? body : "{\"code\":200,\"message\":\"ok\",\"data\":null}");
            }
        });
    }

    /** Forgets the taps the double-tap guard (ClickUtils) remembers, so the next tap counts. */
    protected void forgetClicks() {
        ClickUtils.queue = new LimitQueue<>(20);
    }

    /** A started screen of this class (permission requests and the like are skipped). */
    protected Intent started(Activity from, Class<?> screen) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    protected void route(String path, String data) {
        routes.put(path, "{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}");
    }

    /** Like route, but pages after the first ("page" or "pageNo" past 1) get emptyData. */
    protected void routePaged(String path, String data, String emptyData) {
        route(path, data);
        laterPages.put(path, "{\"code\":200,\"message\":\"ok\",\"data\":" + emptyData + "}");
    }

    protected void routeFail(String path, int code, String message) {
        routes.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}");
    }

    /** The text of the last toast, also when it is the app's card toast (ToastUtils). */
    @Override
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView desc = t.getView() == null ? null : t.getView().findViewById(R.id.tv_desc);
        return desc != null ? desc.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view with this id in the dialog fragment on top of the screen. */
    protected void clickInDialog(FragmentActivity screen, int id) {
        click(inDialog(screen, id));
    }

    /** The view with this id in the dialog fragment on top of the screen. */
    protected View inDialog(FragmentActivity screen, int id) {
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).getView() != null && shown.get(i).getView().findViewById(id) != null) {
                return shown.get(i).getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + screen.getResources().getResourceEntryName(id));
    }

    /** The last request sent to path, or null when none was. */
    protected Sent sent(String path) throws InterruptedException {
        List<Sent> all = all(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The first request sent to path, or null when none was. */
    protected Sent first(String path) throws InterruptedException {
        List<Sent> all = all(path);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every request sent to path, in order. */
    protected List<Sent> all(String path) throws InterruptedException {
        while (sent.size() < server.getRequestCount()) {
            sent.add(takeRequest());
        }
        List<Sent> out = new ArrayList<>();
        for (Sent s : sent) {
            if (s.path.equals(path)) out.add(s);
        }
        return out;
    }

    /** The row of the list, as the looper laid it out, that shows this text; it has a height. */
    protected View rowShowing(RecyclerView list, String text) {
        // as the user scrolls: each row in turn is brought into view
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                ArrayList<View> found = new ArrayList<>();
                row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty() && row.getHeight() > 0) return row;
            }
        }
        throw new AssertionError("no laid-out row shows " + text + " (" + list.getChildCount() + " rows, list "
                + list.getWidth() + "x" + list.getHeight() + ")");
    }
}
