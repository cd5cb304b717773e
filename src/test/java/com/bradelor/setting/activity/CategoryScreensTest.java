package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class CategoryScreensTest extends SettingTestBase {

    private static final String PAGE = "{\"total\":\"2\",\"rows\":[{\"id\":1,\"class_name\":\"饮料\",\"sort\":\"1\",\"is_close\":0,"
            + "\"is_close_txt\":\"正常\",\"goods_count\":3},{\"id\":2,\"class_name\":\"零食\",\"sort\":\"2\",\"is_close\":1,"
            + "\"is_close_txt\":\"停用\",\"goods_count\":0}]}";

    @Test
    public void categoryListPagesSortsAndDeletes() throws Exception {
        replyOk(PAGE);
        CategorySetActivity a = start(CategorySetActivity.class);
        Sent first = takeRequest();
        assertEquals("base/goods-class/index", first.path);
        assertEquals("1", first.get("page"));
        assertNull(first.get("is_close"));
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals("饮料", rowText(rv, 0, R.id.tv_name));
        assertEquals("3", rowText(rv, 0, R.id.tv_num));
        assertEquals("停用", rowText(rv, 1, R.id.tv_status));

        EditText sort = row(rv, 1).findViewById(R.id.et_sort);
        assertShows(sort);
        sort.setText("9");
        replyOk("null");
        replyOk(PAGE);
        sort.getOnFocusChangeListener().onFocusChange(sort, false);
        idle();
        Sent sent = takeRequest();
        assertEquals("base/goods-class/sort", sent.path);
        assertEquals("2", sent.get("id"));
        assertEquals("9", sent.get("sort"));
        assertEquals("1", takeRequest().get("page"));

        replyOk("null");
        replyOk(PAGE);
        click(row(list(a, R.id.recycler_view), 1).findViewById(R.id.tv_delete));
        Sent delete = takeRequest();
        assertEquals("base/goods-class/delete", delete.path);
        assertEquals("2", delete.get("id"));
        assertEquals("base/goods-class/index", takeRequest().path);
    }

    @Test
    public void addCategoryNeedsAName() throws Exception {
        CategoryDetailActivity a = start(CategoryDetailActivity.class,
                intent(CategoryDetailActivity.class).putExtra("type", 0).putExtra("id", -1));
        assertEquals("添加品类", text(a, R.id.toolbar_title));
        click(a.findViewById(R.id.btn_save));
        assertEquals("请输入品类名称", toast());
        assertEquals(0, server.getRequestCount());

        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("饼干");
        click(a.findViewById(R.id.btn_right));
        replyOk("[5]");
        click(a.findViewById(R.id.btn_save));
        Sent add = takeRequest();
        assertEquals("base/goods-class/create", add.path);
        assertEquals("饼干", add.get("class_name"));
        assertEquals("1", add.get("is_close"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editCategoryShowsItAndAFailedSaveStays() throws Exception {
        replyOk("{\"id\":4,\"class_name\":\"调料\",\"is_close\":0}");
        CategoryDetailActivity a = start(CategoryDetailActivity.class,
                intent(CategoryDetailActivity.class).putExtra("type", 1).putExtra("id", 4));
        assertEquals("4", takeRequest().get("id"));
        assertEquals("调料", text(a, R.id.et_name));
        assertFalse(a.findViewById(R.id.btn_left).isEnabled());

        reply(400, "名称重复", "null");
        click(a.findViewById(R.id.btn_save));
        Sent save = takeRequest();
        assertEquals("base/goods-class/update", save.path);
        assertEquals("4", save.get("id"));
        assertEquals("名称重复", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void quickAddSendsTheTickedPresets() throws Exception {
        replyOk("[{\"id\":3,\"class_name\":\"酒水\"},{\"id\":5,\"class_name\":\"日化\"},{\"id\":7,\"class_name\":\"乳品\"}]");
        CategoryQuickActivity a = start(CategoryQuickActivity.class);
        assertEquals("base/goods-class/quick-view", takeRequest().path);
        RecyclerView rv = list(a, R.id.recycler_view);
        click(row(rv, 0));
        click(row(rv, 2));
        replyOk("[true]");
        click(a.findViewById(R.id.btn_save));
        Sent create = takeRequest();
        assertEquals("base/goods-class/quick-create", create.path);
        assertEquals("3,7", create.get("ids"));
        assertTrue(a.isFinishing());
    }
}
