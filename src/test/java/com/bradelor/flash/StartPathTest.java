package com.bradelor.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.home.PermissionPromptDialog;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A first start from the launcher: the splash passes to login, the user agrees to the privacy
 * terms and logs in, and home shows the user and the server's menu.
 */
public class StartPathTest extends AppTestBase {

    @Test
    public void launcherSplashLoginHome() throws Exception {
        server.setDispatcher(new StartReplies());
        Application app = RuntimeEnvironment.getApplication();
        SharedPref pref = SharedPref.getInstance(app);
        // A first start: never opened today, never logged in, no consent yet.
        for (String key : new String[]{"open_app_time", "need_reLogin", "phone", "pwd", "is_read_yinsi", "down_goods_date_time"})
            pref.remove(key);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());

        start(FlashActivity.class, launch);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        LoginActivity login = start(LoginActivity.class, StartReplies.nextStarted(LoginActivity.class));

        PermissionPromptDialog consent = (PermissionPromptDialog) login.getSupportFragmentManager().getFragments().get(0);
        click(consent.getView().findViewById(R.id.tv_agree));
        assertEquals(1, pref.getInt("is_read_yinsi", 0));
        click(login.tvYinsi);
        login.etUserMobile.setText("13800000000");
        login.etPwd.setText("abc123");
        click(login.findViewById(R.id.btn_login));

        Sent sent = StartReplies.sentTo(server, "base/index/login");
        assertEquals("13800000000", sent.get("login_user"));
        assertEquals("abc123", sent.get("password"));
        assertEquals("start-token-1", pref.getString("token", ""));
        assertEquals(0, pref.getInt("need_reLogin", 1));

        HomeActivity home = start(HomeActivity.class, StartReplies.nextStarted(HomeActivity.class));
        assertEquals("你好，张三", text(home, R.id.toolbar_title));
        assertEquals("张三", text(home, R.id.sideslip_user_name));
        List<String> menu = new ArrayList<>();
        for (FunctionBean bean : home.functionListAdapter.getData()) menu.add(bean.title);
        assertEquals("[客户列表, 实时库存, 配送单, 费用审核, 添加应用]", menu.toString());
        assertEquals("12", ((TextView) home.findViewById(R.id.tvFunction1)).getText().toString().replaceAll("[^0-9.]", ""));
        assertEquals("7", pref.getString("user_id", ""));
        assertEquals("5", pref.getString("car_stock_id", ""));
    }

    @Test
    public void aLinkedAdIsTappedOverTheSplashAndSkipStaysOnTop() throws Exception {
        StartReplies replies = new StartReplies();
        replies.overrides.put("base/index/pic", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":\"3\",\"title\":\"新品\","
                + "\"android_pic\":\"https://img.example/ad.png\",\"link_type\":1,\"link_url\":\"https://ad.example/\"}}");
        server.setDispatcher(replies);
        Application app = RuntimeEnvironment.getApplication();
        SharedPref.getInstance(app).remove("open_app_time");
        FlashActivity flash = start(FlashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // the picture as it arrives (Glide cannot fetch it here): a portrait splash as tall as the screen
        ImageUtil.scaleImage(flash, flash.ivFlash, Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        idle();
        Rect shown = new Rect();
        assertTrue(flash.sweepButton.getGlobalVisibleRect(shown) && shown.height() > 0);
        View ad = flash.findViewById(R.id.view_ad);
        assertTrue(ad.isShown() && ad.getHeight() > 0);
        click(ad);
        assertEquals("https://ad.example/", StartReplies.nextStarted(AdWebActivity.class).getStringExtra("url"));
    }
}
