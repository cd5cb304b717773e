package com.bradelor.setting.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class ChannelScreensTest extends SettingTestBase {

    private ChannelSetActivity openList() throws Exception {
        replyOk("[{\"id\":1,\"channel_name\":\"商超\",\"sort_order\":\"1\",\"is_closed\":0,\"is_channel_price\":0},"
                + "{\"id\":2,\"channel_name\":\"便利店\",\"sort_order\":\"2\",\"is_closed\":1,\"is_channel_price\":1}]");
        ChannelSetActivity a = start(ChannelSetActivity.class);
        Sent first = takeRequest();
        assertEquals("base/customer-channel/index", first.path);
        assertEquals("1", first.get("page"));
        return a;
    }

    @Test
    public void channelListShowsRowsAndDeletesAStoppedOne() throws Exception {
        ChannelSetActivity a = openList();
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals("商超", rowText(rv, 0, R.id.tv_name));
        assertEquals("开", rowText(rv, 0, R.id.tv_value));
        assertEquals("已停用", rowText(rv, 1, R.id.tv_hang_lrd));

        replyOk("null");
        replyOk("[]");
        click(row(rv, 1).findViewById(R.id.tv_delete));
        assertEquals("2", request("base/customer-channel/delete").get("id"));
        assertEquals("1", request("base/customer-channel/index").get("page"));
    }

    @Test
    public void addChannelFromTheListAndSaveAndAddAnother() throws Exception {
        ChannelSetActivity list = openList();
        click(list.findViewById(R.id.tv_add_goods));
        Intent opened = shadowOf(list).getNextStartedActivity();
        ChannelDetailActivity a = start(ChannelDetailActivity.class, opened);
        assertEquals("添加渠道", text(a, R.id.toolbar_title));
        assertShows(a.findViewById(R.id.et_channel_name));
        ((EditText) a.findViewById(R.id.et_channel_name)).setText("批发");
        click(a.findViewById(R.id.tv_open));
        replyOk("null");
        click(a.findViewById(R.id.tv_add_goods));
        Sent create = request("base/customer-channel/create");
        assertEquals("批发", create.get("channel_name"));
        assertEquals("0", create.get("is_channel_price"));
        assertEquals("0", create.get("is_closed"));
        assertFalse(a.isFinishing());
        assertEquals("", text(a, R.id.et_channel_name));
        assertTrue(((RadioButton) a.findViewById(R.id.tv_close)).isChecked());
    }

    @Test
    public void editChannelLoadsAndUpdates() throws Exception {
        replyOk("{\"id\":2,\"channel_name\":\"便利店\",\"channel_remark\":\"社区\",\"is_closed\":1,\"is_channel_price\":0}");
        ChannelDetailActivity a = start(ChannelDetailActivity.class, intent(ChannelDetailActivity.class).putExtra("id", 2));
        assertEquals("base/customer-channel/detail", takeRequest().path);
        assertEquals("便利店", text(a, R.id.et_channel_name));
        assertTrue(((RadioButton) a.findViewById(R.id.tv_action)).isChecked());
        reply(500, "渠道名称重复", "null");
        click(a.findViewById(R.id.tv_submit));
        Sent update = takeRequest();
        assertEquals("base/customer-channel/update", update.path);
        assertEquals("2", update.get("id"));
        assertEquals("1", update.get("is_closed"));
        assertEquals("渠道名称重复", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void fastAddSendsTickedChannelsOrAsksForOne() throws Exception {
        replyOk("[{\"id\":3,\"channel_name\":\"餐饮\"},{\"id\":7,\"channel_name\":\"学校\"}]");
        ChannelFastActivity a = start(ChannelFastActivity.class);
        assertEquals("base/customer-channel/fast-list", takeRequest().path);
        click(a.findViewById(R.id.btn));
        assertEquals("请选择渠道", toast());
        RecyclerView rv = list(a, R.id.recyclerView);
        click(row(rv, 1).findViewById(R.id.content));
        replyOk("null");
        click(a.findViewById(R.id.btn));
        Sent fast = takeRequest();
        assertEquals("base/customer-channel/create-fast", fast.path);
        assertEquals("7", fast.get("ids"));
        assertTrue(a.isFinishing());
    }
}
