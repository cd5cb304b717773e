package com.bradelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;

import org.junit.Before;
import org.junit.Test;

/**
 * A dealer signs up: province and city, industry and post come from the server, the captcha must
 * match, and the form goes to the register request.
 */
public class RegisterTest extends AppTestBase {
    private RegisterActivity register;

    @Before
    public void open() {
        StartReplies replies = new StartReplies();
        replies.overrides.put("base/index/area", "{\"code\":200,\"message\":\"\",\"data\":[{\"id\":11,\"title\":\"北京\"}]}");
        replies.overrides.put("base/index/common-post", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"indust_list\":[{\"id\":2,\"name\":\"酒水\"}],\"post_list\":[{\"id\":3,\"name\":\"经理\"}]}}");
        replies.overrides.put("base/index/captcha", "{\"code\":200,\"message\":\"\",\"data\":[\"Ab12\"]}");
        replies.overrides.put("base/index/register", "{\"code\":200,\"message\":\"注册成功\",\"data\":null}");
        server.setDispatcher(replies);
        register = start(RegisterActivity.class);
        register.etName.setText("王五");
        register.etPhone.setText("13900000000");
        register.etShop.setText("示例商贸");
        click(register.tvHy);
        register.postPop.mListView.performItemClick(null, 0, 0);
        click(register.etPosition);
        register.postPop.mListView.performItemClick(null, 0, 0);
    }

    @Test
    public void filledFormIsSent() throws Exception {
        register.etVerifyCode.setText("ab12");
        // the form scrolls, so the register button has its place on a short screen
        assertTrue(register.findViewById(R.id.register).getHeight() > 0);
        click(register.findViewById(R.id.register));
        Sent sent = StartReplies.sentTo(server, "base/index/register");
        assertEquals("王五", sent.get("dealer_name"));
        assertEquals("13900000000", sent.get("phone"));
        assertEquals("示例商贸", sent.get("comapny"));
        assertEquals("北京", sent.get("province"));
        assertEquals("2", sent.get("indust_id"));
        assertEquals("3", sent.get("post_id"));
        assertEquals("注册成功", lastToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void industriesThatFailedToLoadAreAskedForAgain() throws Exception {
        StartReplies replies = new StartReplies();
        replies.overrides.put("base/index/common-post", "not json");
        server.setDispatcher(replies);
        RegisterActivity again = start(RegisterActivity.class);
        again.etName.setText("王五");
        again.etPhone.setText("13900000000");
        again.etShop.setText("示例商贸");
        click(again.tvHy);

        replies.overrides.put("base/index/common-post", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"indust_list\":[{\"id\":2,\"name\":\"酒水\"}],\"post_list\":[{\"id\":3,\"name\":\"经理\"}]}}");
        click(again.findViewById(R.id.register));
        assertEquals("请选择行业", lastToast());
        click(again.tvHy);
        assertTrue(again.postPop.isShowing());
        again.postPop.mListView.performItemClick(null, 0, 0);
        assertEquals("酒水", again.tvHy.getText().toString());
    }

    @Test
    public void formRulesStopTheRequest() {
        register.etVerifyCode.setText("zz99");
        click(register.findViewById(R.id.register));
        assertEquals("验证码错误", lastToast());
        register.etName.setText("Wang");
        click(register.findViewById(R.id.register));
        assertEquals("姓名中应包含汉字", lastToast());
        register.etName.setText("王五");
        register.etPhone.setText("139");
        click(register.findViewById(R.id.register));
        assertEquals("请填写11位手机号", lastToast());
    }
}
