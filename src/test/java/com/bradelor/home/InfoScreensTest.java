package com.bradelor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.home.activity.SoftInfoActivity;
import com.bradelor.login.PrivacyAgreementActivity;
import com.bradelor.message.MessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Home's software info and notices, and the code entry screen the scanning parts open.
 */
public class InfoScreensTest extends AppTestBase {

    @Test
    public void softInfoShowsTheCompanyAndChecksForUpdates() throws Exception {
        replyOk("{\"owner\":\"示例软件公司\",\"tel\":\"400-000-0000\"}");
        SoftInfoActivity screen = start(SoftInfoActivity.class);
        assertEquals("base/index/app-info", takeRequest().path);
        assertEquals("示例软件公司", screen.tvCompany.getText().toString());
        assertEquals("400-000-0000", screen.tvPhone.getText().toString());
        // the phone sits in its row, which the screen shows or hides as one
        assertShows(screen.llPhone);

        reply(200, "已是最新版本", "null");
        click(screen.findViewById(R.id.tv_set));
        assertEquals("base/index/version", takeRequest().path);
        assertEquals("已是最新版本", lastToast());

        // the rows below the separators have a height; the filing link says what it opens
        TextView filing = screen.findViewById(R.id.tv_yszc);
        assertTrue(screen.findViewById(R.id.tv_set).getHeight() > 0 && filing.getHeight() > 0);
        assertEquals("备案信息", filing.getText().toString());
        click(filing);
        assertEquals(3, StartReplies.nextStarted(PrivacyAgreementActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void noticesArePagedAndCleared() throws Exception {
        replyOk("{\"list\":[{\"id\":1,\"type\":1,\"title\":\"系统维护通知\",\"create_at\":\"2025-12-01\"}]}");
        replyOk("{\"list\":[]}");
        MessageActivity screen = start(MessageActivity.class);
        Sent first = takeRequest();
        assertEquals("base/index/notice", first.path);
        assertEquals("1", first.get("page"));
        assertEquals("2", takeRequest().get("page"));
        assertEquals("系统维护通知", screen.messageAdapter.getData().get(0).title);

        reply(500, "清除失败", "null");
        click(screen.findViewById(R.id.clear_all));
        assertEquals("base/notice/clear", takeRequest().path);
        assertEquals("清除失败", lastToast());
        assertEquals(1, screen.messageAdapter.getData().size());

        reply(200, "已清除", "null");
        click(screen.findViewById(R.id.clear_all));
        assertEquals("已清除", lastToast());
        assertTrue(screen.messageAdapter.getData().isEmpty());
    }

    @Test
    public void scannedCodesAreHandedBackJoined() {
        // As the delivery screen opens it for several bills; the device's scanner types each code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                .putExtra("show_result", true).putExtra("split", ",");
        CaptureActivity screen = start(CaptureActivity.class, intent);
        for (String code : new String[]{"6901", "6902"}) {
            screen.etCode.setText(code);
            screen.etCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals("6901\n6902", screen.tvResult.getText().toString());
        click(screen.findViewById(R.id.btn_ok));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("6901,6902", shadow.getResultIntent().getStringExtra("barCode"));
    }
}
