package com.bradelor.shop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The customer and visit screens send several requests at once: the server answers each path
 * from a table the test fills (code 200 with no data by default) and keeps every request.
 */
public abstract class ShopTestBase extends AppTestBase {
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, String> laterPages = new HashMap<>();
    protected final List<Req> sent = new ArrayList<>();

    @Before
    public void answerByPath() throws Exception {
        // The local customer queries and sorts run on RxJava 1 schedulers; here they run in place.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath().substring(1);
                String body = r.getBody().readUtf8();
                synchronized (sent) {
                    sent.add(new Req(path, body.startsWith("{") ? new Gson().fromJson(body, JsonObject.class) : new JsonObject(), body));
                }
                String reply = laterPages.containsKey(path) && !body.matches(".*\"page\":1[,}].*") ? laterPages.get(path) : replies.get(path);
                return new MockResponse().setBody(reply != null ? reply : "{\"code\":200,\"message\":\"ok\",\"data\":null}");
            }
        });
    }

    @After
    public void resetRx1() {
        RxJavaHooks.reset();
    }

    /** The reply {"code":200,"message":"ok","data":data} to every later request of path. */
    protected void answer(String path, String data) {
        answer(path, 200, "ok", data);
    }

    /** Like answer, but pages after the first get laterData, as a list's end. */
    protected void answerPaged(String path, String data, String laterData) {
        answer(path, data);
        laterPages.put(path, "{\"code\":200,\"message\":\"ok\",\"data\":" + laterData + "}");
    }

    protected void answer(String path, int code, String message, String data) {
        replies.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + data + "}");
    }

    /** The last request sent to path; fails when there was none. */
    protected Req last(String path) {
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (sent.get(i).path.equals(path)) return sent.get(i);
            }
        }
        throw new AssertionError("no request to " + path + " in " + paths());
    }

    /** The first request sent to path; fails when there was none. */
    protected Req first(String path) {
        synchronized (sent) {
            for (Req s : sent) if (s.path.equals(path)) return s;
        }
        throw new AssertionError("no request to " + path + " in " + paths());
    }

    protected int count(String path) {
        int n = 0;
        synchronized (sent) {
            for (Req s : sent) if (s.path.equals(path)) n++;
        }
        return n;
    }

    private List<String> paths() {
        List<String> p = new ArrayList<>();
        for (Req s : sent) p.add(s.path);
        return p;
    }

    /** The list laid out at phone size, so its rows exist as views. */
    protected RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return layout(rv);
    }

    protected RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    protected View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** A request as the server saw it: its path (without the leading slash) and JSON body. */
    protected static class Req {
        public final String path;
        public final JsonObject body;
        /** The body as sent, for multipart uploads. */
        public final String raw;

        Req(String path, JsonObject body, String raw) {
            this.path = path;
            this.body = body;
            this.raw = raw;
        }

        public String get(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }
    }
}
