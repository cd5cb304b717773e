package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrandScreensTest extends SettingTestBase {

    private static final String TREE = "{\"total\":\"1\",\"rows\":[{\"id\":1,\"brand_name\":\"康师傅\",\"is_close_txt\":\"正常\","
            + "\"is_close\":0,\"goods_count\":3,\"pid\":0,\"sort\":\"5\",\"sub\":[{\"id\":2,\"brand_name\":\"红烧牛肉\","
            + "\"is_close_txt\":\"停用\",\"is_close\":1,\"goods_count\":1,\"pid\":1,\"sort\":\"1\"}]}]}";

    @Test
    public void brandListShowsTreeAndDeletes() throws Exception {
        replyOk(TREE);
        BrandSetActivity a = start(BrandSetActivity.class);
        assertEquals("base/brand/index", takeRequest().path);
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("康师傅", rowText(rv, 0, R.id.tv_name));
        assertEquals("红烧牛肉", rowText(rv, 1, R.id.tv_name));

        replyOk("null");
        replyOk("{\"total\":\"0\",\"rows\":[]}");
        click(row(rv, 1).findViewById(R.id.tv_delete));
        Sent delete = takeRequest();
        assertEquals("base/brand/delete", delete.path);
        assertEquals("2", delete.get("id"));
        assertEquals("base/brand/index", takeRequest().path);
        assertEquals(0, list(a, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void brandListOpensAddEditAndQuickAdd() throws Exception {
        replyOk(TREE);
        BrandSetActivity a = start(BrandSetActivity.class);
        RecyclerView rv = list(a, R.id.recycler_view);
        click(row(rv, 0).findViewById(R.id.ll_item));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals(1, edit.getIntExtra("id", -1));
        click(a.findViewById(R.id.btn_add));
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        click(a.findViewById(R.id.btn_add_quick));
        assertEquals(BrandSetQuickActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editBrandLoadsItAndSavesWithItsParent() throws Exception {
        replyOk("{\"id\":7,\"pid\":3,\"brand_name\":\"冰红茶\",\"is_close\":1,\"is_close_txt\":\"停用\"}");
        replyOk("{\"total\":\"1\",\"rows\":[{\"id\":\"3\",\"brand_name\":\"康师傅\",\"is_close\":0}]}");
        BrandDetailActivity a = start(BrandDetailActivity.class,
                intent(BrandDetailActivity.class).putExtra("type", 1).putExtra("id", 7));
        Sent view = takeRequest();
        assertEquals("base/brand/view", view.path);
        assertEquals("7", view.get("id"));
        assertEquals("base/brand/index", takeRequest().path);
        assertEquals("冰红茶", text(a, R.id.et_name));
        assertFalse(a.findViewById(R.id.btn_right).isEnabled());

        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("冰绿茶");
        click(a.findViewById(R.id.btn_left));
        replyOk("[true]");
        click(a.findViewById(R.id.btn_save));
        Sent update = takeRequest();
        assertEquals("base/brand/update", update.path);
        assertEquals("冰绿茶", update.get("brand_name"));
        assertEquals("0", update.get("is_close"));
        assertEquals("3", update.get("pid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void newBrandFailureKeepsTheScreenOpen() throws Exception {
        replyOk("{\"total\":\"0\",\"rows\":[]}");
        BrandDetailActivity a = start(BrandDetailActivity.class,
                intent(BrandDetailActivity.class).putExtra("type", 0).putExtra("id", -1));
        takeRequest();
        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("统一");
        reply(500, "品牌已存在", "null");
        click(a.findViewById(R.id.btn_save));
        Sent create = takeRequest();
        assertEquals("base/brand/create", create.path);
        assertEquals("统一", create.get("brand_name"));
        assertEquals("0", create.get("pid"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void quickAddTicksBrandsAcrossTypesAndCreatesThem() throws Exception {
        replyOk("[{\"id\":\"1\",\"name\":\"饮料\",\"sel_count\":0},{\"id\":\"2\",\"name\":\"零食\",\"sel_count\":0}]");
        replyOk("[{\"id\":11,\"brand_name\":\"可乐\"},{\"id\":12,\"brand_name\":\"雪碧\"}]");
        BrandSetQuickActivity a = start(BrandSetQuickActivity.class);
        assertEquals("base/brand/quick-type", takeRequest().path);
        assertEquals("1", takeRequest().get("type_id"));
        RecyclerView brands = list(a, R.id.recycler_view);
        click(row(brands, 1).findViewById(R.id.tv_name));

        replyOk("[{\"id\":21,\"brand_name\":\"薯片\"}]");
        click(row(list(a, R.id.recycler_left), 1).findViewById(R.id.tv_name));
        assertEquals("2", takeRequest().get("type_id"));
        click(row(list(a, R.id.recycler_view), 0).findViewById(R.id.tv_name));

        replyOk("null");
        click(a.findViewById(R.id.btn));
        Sent create = takeRequest();
        assertEquals("base/brand/quick-create", create.path);
        assertEquals("12,21", create.get("ids"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void quickAddWithNothingTickedSendsNothing() throws Exception {
        replyOk("[{\"id\":\"1\",\"name\":\"饮料\",\"sel_count\":0}]");
        replyOk("[{\"id\":11,\"brand_name\":\"可乐\"}]");
        BrandSetQuickActivity a = start(BrandSetQuickActivity.class);
        takeRequest();
        takeRequest();
        click(a.findViewById(R.id.btn));
        assertEquals("请选择品牌", toast());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aRefusedDeleteClosesTheLoadingDialog() throws Exception {
        replyOk(TREE);
        BrandSetActivity a = start(BrandSetActivity.class);
        reply(500, "品牌下有商品", "null");
        click(row(list(a, R.id.recycler_view), 1).findViewById(R.id.tv_delete));
        assertEquals("品牌下有商品", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
