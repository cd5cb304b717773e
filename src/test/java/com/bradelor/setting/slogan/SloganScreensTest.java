package com.bradelor.setting.slogan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class SloganScreensTest extends SettingTestBase {

    private SloganSetActivity open() throws Exception {
        replyOk("[{\"id\":1,\"title\":\"诚信经营\",\"create_at\":\"2021-03-01\",\"is_hide\":0},"
                + "{\"id\":2,\"title\":\"客户至上\",\"create_at\":\"2021-03-02\",\"is_hide\":1}]");
        SloganSetActivity a = start(SloganSetActivity.class);
        Sent first = takeRequest();
        assertEquals("base/dealer-poster/index", first.path);
        assertEquals("1", first.get("page"));
        return a;
    }

    @Test
    public void addSloganOnlyOrAndEnable() throws Exception {
        SloganSetActivity a = open();
        click(a.findViewById(R.id.btn));
        View dialog = dialog(a);
        assertEquals("添加标语", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertShows(dialog.findViewById(R.id.et_name));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("质量第一");
        replyOk("null");
        replyOk("[]");
        click(dialog.findViewById(R.id.tv_cancel));
        Sent create = request("base/dealer-poster/create");
        assertEquals("质量第一", create.get("title"));
        assertEquals("1", create.get("is_hide"));
        assertEquals("1", request("base/dealer-poster/index").get("page"));
    }

    @Test
    public void editAndDeleteRows() throws Exception {
        SloganSetActivity a = open();
        replyOk("[]");
        RecyclerView rv = list(a, R.id.recycler_view);
        idle();
        assertEquals("2", request("base/dealer-poster/index").get("page"));
        assertEquals("停用", rowText(rv, 0, R.id.tv_status));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.tv_delete).getVisibility());

        reply(500, "标语使用中", "null");
        click(row(rv, 1).findViewById(R.id.tv_delete));
        assertEquals("2", request("base/dealer-poster/delete").get("id"));
        assertEquals("标语使用中", toast());

        click(row(rv, 0).findViewById(R.id.lin));
        View dialog = dialog(a);
        assertEquals("诚信经营", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        assertShows(dialog.findViewById(R.id.et_name));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("诚信为本");
        replyOk("null");
        replyOk("[]");
        click(dialog.findViewById(R.id.tv_confirm));
        Sent update = request("base/dealer-poster/update");
        assertEquals("1", update.get("id"));
        assertEquals("诚信为本", update.get("title"));
    }
}
