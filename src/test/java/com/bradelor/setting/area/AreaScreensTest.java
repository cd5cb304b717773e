package com.bradelor.setting.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class AreaScreensTest extends SettingTestBase {

    private static final String TREE = "[{\"id\":1,\"level\":1,\"area_name\":\"华东\",\"is_closed\":0,\"children\":"
            + "[{\"id\":2,\"level\":2,\"area_name\":\"上海\",\"area_parent\":1,\"is_closed\":0}]}]";

    @Test
    public void areaTabsListNormalAndStoppedAreasAndStopOne() throws Exception {
        replyOk(TREE);
        replyOk("[{\"id\":5,\"level\":1,\"area_name\":\"西北\",\"is_closed\":1}]");
        AreaSetActivity a = start(AreaSetActivity.class);
        assertEquals("0", request("base/dealer-area/index").get("is_closed"));
        assertEquals("1", request("base/dealer-area/index").get("is_closed"));
        View normal = a.fragments.get(0).getView();
        RecyclerView rv = list(normal, R.id.recyclerView);
        assertEquals("华东", rowText(rv, 0, R.id.tv_area));
        assertEquals("上海", rowText(rv, 1, R.id.tv_area));
        assertEquals("停用", rowText(rv, 1, R.id.tv_op2));
        assertEquals("删除", rowText(list(a.fragments.get(1).getView(), R.id.recyclerView), 0, R.id.tv_op2));

        assertEquals("停用", shown(row(rv, 1).findViewById(R.id.tv_op2)));
        click(row(rv, 1).findViewById(R.id.tv_op2));
        replyOk("null");
        replyOk(TREE);
        replyOk("[]");
        click(dialog(a).findViewById(R.id.tv_ok));
        assertEquals("2", request("base/dealer-area/status").get("id"));
        assertEquals("0", request("base/dealer-area/index").get("is_closed"));
        assertEquals("1", request("base/dealer-area/index").get("is_closed"));
    }

    @Test
    public void newAreaFromTheTabsNeedsANameAndTakesAParent() throws Exception {
        replyOk(TREE);
        replyOk("[]");
        AreaSetActivity set = start(AreaSetActivity.class);
        click(set.findViewById(R.id.iv_add));
        replyOk(TREE);
        AreaEditActivity a = start(AreaEditActivity.class, shadowOf(set).getNextStartedActivity());
        assertEquals("创建销售区域", text(a, R.id.toolbar_title));
        request("base/dealer-area/index");
        request("base/dealer-area/index");
        request("base/dealer-area/index");
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请输入区域名称", toast());

        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("浦东");
        assertShows(a.findViewById(R.id.tv_up_level));
        click(a.findViewById(R.id.tv_up_level));
        View dialog = dialog(a);
        click(row(list(dialog, R.id.rcv_data), 1).findViewById(R.id.ll_area_set));
        click(dialog.findViewById(R.id.tv_save));
        assertEquals("上海", text(a, R.id.tv_up_level));
        replyOk("null");
        click(a.findViewById(R.id.tv_submit));
        Sent create = request("base/dealer-area/create");
        assertEquals("浦东", create.get("area_name"));
        assertEquals("2", create.get("area_parent"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editAreaShowsItsParent() throws Exception {
        replyOk("{\"id\":2,\"area_name\":\"上海\",\"area_remark\":\"直辖市\",\"area_parent\":1}");
        replyOk(TREE);
        AreaEditActivity a = start(AreaEditActivity.class, intent(AreaEditActivity.class).putExtra("id", 2));
        assertEquals("2", request("base/dealer-area/detail").get("id"));
        assertEquals("上海", text(a, R.id.et_name));
        assertEquals("华东", text(a, R.id.tv_up_level));
        replyOk("null");
        click(a.findViewById(R.id.tv_submit));
        Sent update = request("base/dealer-area/update");
        assertEquals("上海", update.get("area_name"));
        assertEquals("1", update.get("area_parent"));
    }
}
