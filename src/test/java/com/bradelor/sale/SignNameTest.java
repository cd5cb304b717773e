package com.bradelor.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.bradelor.R;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.sale.activity.SignNameActivity;
import com.bradelor.sale.bean.SignEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signature pad the order, delivery and purchase screens open; they wait for its SignEvent.
 */
public class SignNameTest extends SaleTestBase {
    private SignEvent received;

    @Subscribe
    public void onSign(SignEvent event) {
        received = event;
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private void stroke(SignNameActivity a) {
        long t = SystemClock.uptimeMillis();
        a.signView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.signView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
    }

    @Test
    public void signatureIsUploadedAndHandedBack() throws Exception {
        EventBus.getDefault().register(this);
        OssUtils.OSS_HOST = server.url("/oss/").toString();
        SignNameActivity a = start(SignNameActivity.class);
        stroke(a);
        click(a.findViewById(R.id.tv_submit));

        RecordedRequest put = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertTrue(put.getPath().startsWith("/oss/"));
        for (int i = 0; i < 50 && received == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(received);
        assertTrue(received.url.contains("/oss/"));
        assertTrue(received.file.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyPadIsRefusedAndClearEmptiesIt() {
        SignNameActivity a = start(SignNameActivity.class);
        assertEquals("提交", shown(a.findViewById(R.id.tv_submit)));
        assertEquals("清空", shown(a.findViewById(R.id.tv_clear)));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请签名", toast());

        stroke(a);
        click(a.findViewById(R.id.tv_clear));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请签名", toast());
        assertEquals(0, server.getRequestCount());
    }
}
