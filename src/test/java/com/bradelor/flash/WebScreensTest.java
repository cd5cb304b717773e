package com.bradelor.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.login.LoginActivity;
import com.bradelor.login.PrivacyAgreementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages: the splash's ad, home's teaching video, a shared bill preview and the privacy
 * terms, each opened with its caller's extras.
 */
public class WebScreensTest extends AppTestBase {

    @Test
    public void splashAdIsLoggedShownAndLeadsToLogin() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("need_reLogin", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("url", "https://ad.example/1").putExtra("id", "9").putExtra("title", "新品");
        replyOk("null");
        AdWebActivity screen = start(AdWebActivity.class, intent);
        Sent sent = takeRequest();
        assertEquals("base/index/pic-log", sent.path);
        assertEquals("9", sent.get("id"));
        assertEquals("1", sent.get("in_out"));
        assertEquals("新品", text(screen, R.id.toolbar_title));
        assertEquals("https://ad.example/1", shadowOf(screen.mWebView).getLastLoadedUrl());

        click(screen.findViewById(R.id.toolbar_left));
        StartReplies.nextStarted(LoginActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void teachingVideoLoadsTheAppsPageOrLeaves() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class).putExtra("title", "教学视频");
        replyOk("{\"url\":\"https://example.com/teach\"}");
        AdWebActivity screen = start(AdWebActivity.class, intent);
        assertEquals("base/index/app-info", takeRequest().path);
        assertEquals("https://example.com/teach", shadowOf(screen.mWebView).getLastLoadedUrl());

        reply(500, "", "null");
        AdWebActivity refused = start(AdWebActivity.class, intent);
        assertEquals("加载失败", lastToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void billPreviewLoadsTheUrlAndBackCloses() {
        // The share button captures the page, which Robolectric's WebView never draws; not driven here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareWebActivity.class)
                .putExtra("url", "https://docs.example/bill/3");
        ShareWebActivity screen = start(ShareWebActivity.class, intent);
        assertEquals("分享单据预览", text(screen, R.id.toolbar_title));
        assertEquals("https://docs.example/bill/3", shadowOf(screen.mWebView).getLastLoadedUrl());
        // the share bar shows under the page, with its button
        assertTrue(screen.view.isShown() && screen.btn.getHeight() > 0);
        assertEquals("分享", screen.btn.getText().toString());
        click(screen.findViewById(R.id.toolbar_layout_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyTermsLoadTheServersPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyAgreementActivity.class).putExtra("type", 1);
        replyOk("{\"secret_url\":\"https://example.com/secret\",\"user_url\":\"https://example.com/user\"}");
        PrivacyAgreementActivity screen = start(PrivacyAgreementActivity.class, intent);
        assertEquals("base/user/secret", takeRequest().path);
        assertEquals("用户协议", text(screen, R.id.toolbar_title));
        assertEquals("https://example.com/user", shadowOf(screen.webView).getLastLoadedUrl());

        reply(500, "服务繁忙", "null");
        start(PrivacyAgreementActivity.class, intent.putExtra("type", 0));
        assertEquals("服务繁忙", lastToast());
    }
}
