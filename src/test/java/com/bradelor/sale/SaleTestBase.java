package com.bradelor.sale;

import com.bradelor.AppTestBase;

import android.widget.TextView;
import android.widget.Toast;

import com.bradelor.R;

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
    private final List<Sent> sent = new ArrayList<>();

    @Before
    public void answerByPath() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = routes.get(request.getPath().substring(1));
                return new MockResponse().setBody(body != null ? body : "{\"code\":200,\"message\":\"ok\",\"data\":null}");
            }
        });
    }

    protected void route(String path, String data) {
        routes.put(path, "{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}");
    }

    protected void routeFail(String path, int code, String message) {
        routes.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}");
    }

    /** The text of the last toast, also when it is the app's card toast (ToastUtils). */
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView desc = t.getView() == null ? null : t.getView().findViewById(R.id.tv_desc);
        return desc != null ? desc.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The last request sent to path, or null when none was. */
    protected Sent sent(String path) throws InterruptedException {
        while (sent.size() < server.getRequestCount()) {
            sent.add(takeRequest());
        }
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).path.equals(path)) return sent.get(i);
        }
        return null;
    }
}
