package com.bradelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.home.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen of a user who has agreed to the privacy terms before: the rules on the input,
 * the server's refusal, and the forced password change.
 */
public class LoginTest extends AppTestBase {
    private SharedPref pref;
    private LoginActivity login;

    @Before
    public void agreed() {
        pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putInt("is_read_yinsi", 1);
        pref.putString("phone", "13800000000");
        login = start(LoginActivity.class);
    }

    private void logIn(String phone, String pwd) throws InterruptedException {
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        login.etUserMobile.setText(phone);
        login.etPwd.setText(pwd);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
        logIn("", "abc123");
        assertEquals("请填写账号", lastToast());
        logIn("13800000000", "");
        assertEquals("请填写密码", lastToast());
        login.tvYinsi.setChecked(false);
        logIn("13800000000", "abc123");
        assertEquals("请先阅读并同意隐私政策", lastToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndStays() throws Exception {
        reply(400, "账号或密码错误", "null");
        logIn("13800000000", "wrong1");
        assertEquals("base/index/login", takeRequest().path);
        assertEquals("账号或密码错误", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(1, pref.getInt("need_reLogin", 1));
    }

    @Test
    public void simplePasswordMustBeChangedFirst() throws Exception {
        replyOk("{\"token\":\"t1\",\"isPop\":true}");
        logIn("13800000000", "123456");
        takeRequest();
        EditPwdDialog dialog = (EditPwdDialog) login.getSupportFragmentManager().getFragments().get(0);
        dialog.etPwd.setText("abcdef");
        click(dialog.getView().findViewById(R.id.tv_save));
        assertEquals("请修改为不少于6位的英文字母加数字组合密码", lastToast());
        assertEquals(1, server.getRequestCount());

        replyOk("null");
        dialog.etPwd.setText("abc123");
        click(dialog.getView().findViewById(R.id.tv_save));
        Sent sent = takeRequest();
        assertEquals("base/user/update-password", sent.path);
        assertEquals("123456", sent.get("old_password"));
        assertEquals("abc123", sent.get("new_password"));
        assertEquals("修改成功，请重新登录", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void keepingTheOldPasswordGoesHome() throws Exception {
        replyOk("{\"token\":\"t1\",\"isPop\":true}");
        logIn("13800000000", "123456");
        EditPwdDialog dialog = (EditPwdDialog) login.getSupportFragmentManager().getFragments().get(0);
        click(dialog.getView().findViewById(R.id.tv_cancel));
        StartReplies.nextStarted(HomeActivity.class);
        assertEquals("t1", pref.getString("token", ""));
        assertEquals("123456", pref.getString("pwd", ""));
    }
}
