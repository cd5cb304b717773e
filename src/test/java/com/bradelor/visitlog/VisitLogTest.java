package com.bradelor.visitlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.shop.ShopTestBase;
import com.bradelor.visitlog.activity.VisitLogActivity;

import org.junit.Test;

public class VisitLogTest extends ShopTestBase {
    private static final String LOGS = "[{\"type\":1,\"id\":\"1\",\"text\":\"补货三箱\",\"user_name\":\"张三\",\"create_at\":\"2024-05-01 10:00\"},"
            + "{\"type\":2,\"id\":\"2\",\"text\":\"http://oss/a.amr\",\"audio_time\":\"00:12\",\"user_name\":\"张三\",\"create_at\":\"2024-05-01 11:00\"}]";

    @Test
    public void logsOfAShopAreListedAndATextLogIsWritten() {
        answer("base/visit-log/index", LOGS);
        VisitLogActivity a = start(VisitLogActivity.class, intent(VisitLogActivity.class).putExtra("shop_id", 8));
        Req query = first("base/visit-log/index");
        assertEquals("8", query.get("cust_id"));
        assertEquals("1", query.get("page"));
        assertEquals("0", query.get("is_manage"));
        RecyclerView rv = list(a, R.id.rcv);
        assertEquals("补货三箱", rowText(rv, 0, R.id.tv_time));
        assertEquals("00:12", rowText(rv, 1, R.id.tv_time));
        assertTrue(row(rv, 1).findViewById(R.id.gif_record).getHeight() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());

        assertTrue(a.findViewById(R.id.ll_text_log).getHeight() > 0);
        click(a.findViewById(R.id.ll_text_log));
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals("确定", ((TextView) dialog.getDialog().findViewById(R.id.tv_confirm)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
        assertEquals("请输入日志内容", toast());
        assertEquals(0, count("base/visit-log/create"));

        EditText content = dialog.getDialog().findViewById(R.id.et_content);
        assertShows(content);
        content.setText("老板要新品");
        answer("base/visit-log/create", 400, "客户已停用", "null");
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
        assertEquals("客户已停用", toast());

        answer("base/visit-log/create", "null");
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
        Req create = last("base/visit-log/create");
        assertEquals("8", create.get("cust_id"));
        assertEquals("1", create.get("type"));
        assertEquals("老板要新品", create.get("text"));
        assertEquals("创建成功", toast());
        assertEquals("1", sent.get(sent.indexOf(create) + 1).get("page"));
    }

    @Test
    public void managerSeesTheLogsWithoutTheBottomBar() {
        answer("base/visit-log/index", "[]");
        VisitLogActivity a = start(VisitLogActivity.class,
                intent(VisitLogActivity.class).putExtra("shop_id", 8).putExtra("manager", 1));
        assertEquals("1", last("base/visit-log/index").get("is_manage"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(a.mAdapter.getData().isEmpty());
    }

    @Test
    public void anAudioLogThatCannotBeLoadedIsNotLeftPlaying() {
        org.robolectric.shadows.ShadowMediaPlayer.addException(
                org.robolectric.shadows.util.DataSource.toDataSource("http://oss/a.amr"), new java.io.IOException("unreachable"));
        answer("base/visit-log/index", LOGS);
        VisitLogActivity a = start(VisitLogActivity.class, intent(VisitLogActivity.class).putExtra("shop_id", 8));
        click(row(list(a, R.id.rcv), 1));
        assertFalse(a.mAdapter.getItem(1).isPlaying);
    }
}
