package com.bradelor.supp_pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;

/** Supplier payables, opened from the function menu with no extras. */
public class SuppPayTest extends DepositTestBase {

    @Test
    public void listsPayablesOpensASupplierAndSearches() throws Exception {
        replyOk("[{\"supp_id\":4,\"supp_name\":\"甲供应商\"}]");
        replyOk("{\"total\":\"1\",\"heji\":{\"supp_zong\":\"1\",\"yingfu_zong\":\"650.00\"},"
                + "\"rows\":[{\"supp_id\":4,\"supp_name\":\"甲供应商\",\"num\":\"2\",\"arrears_total\":\"650.00\"}]}");
        SuppPayActivity a = start(SuppPayActivity.class);
        assertEquals("base/supplier/index", takeRequest().path);
        Sent summary = takeRequest();
        assertEquals("base/supplier/arrears-summary", summary.path);
        assertEquals("1", summary.get("page"));
        assertEquals("650.00", text(a, R.id.tvPrice));
        assertEquals(2, a.mSuppList.size());

        assertShows(row(a.recyclerView, 0).findViewById(R.id.item_content));
        click(row(a.recyclerView, 0).findViewById(R.id.item_content));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SuppPayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("suppId", 0));
        assertEquals("甲供应商", next.getStringExtra("suppName"));

        assertShows(a.findViewById(R.id.et_search));
        ((EditText) a.findViewById(R.id.et_search)).setText("甲");
        reply(500, "查询失败", "null");
        reply(500, "查询失败", "null");
        assertShows(a.findViewById(R.id.tvRefresh));
        click(a.findViewById(R.id.tvRefresh));
        Sent search = takeRequestWith("keyword");
        assertEquals("甲", search.get("keyword"));
        assertEquals("1", search.get("page"));
        assertEquals(1, a.mAdapter.getData().size());
    }
}
