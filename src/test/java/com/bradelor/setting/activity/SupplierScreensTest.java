package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class SupplierScreensTest extends SettingTestBase {

    @Test
    public void editASupplierFromTheListChecksThePhone() throws Exception {
        replyTo("base/supplier/index", "[{\"supp_id\":6,\"supp_name\":\"华润\",\"brand_list\":\"怡宝\",\"is_close\":0,\"is_close_text\":\"正常\"}]");
        SupplierSetActivity list = start(SupplierSetActivity.class);
        RecyclerView rv = list(list, R.id.m_r_view);
        assertEquals("华润", rowText(rv, 0, R.id.tv_name));
        click(row(rv, 0));

        replyTo("base/supplier/info", "{\"supp_id\":6,\"supp_name\":\"华润\",\"supp_phone\":\"13800000000\",\"is_close\":0,"
                + "\"brand_list\":[{\"brand_id\":3,\"brand_name\":\"怡宝\"},{\"brand_id\":4,\"brand_name\":\"雪花\"}]}");
        replyTo("base/brand/index", "{\"total\":\"0\",\"rows\":[]}");
        SupplierSetAddActivity a = start(SupplierSetAddActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("6", request("base/supplier/info").get("supp_id"));
        assertEquals("华润", text(a, R.id.et_supplier));
        assertFalse(a.findViewById(R.id.btn_normal).isEnabled());

        assertShows(a.findViewById(R.id.et_phone));
        ((EditText) a.findViewById(R.id.et_phone)).setText("123");
        click(a.findViewById(R.id.btn_add));
        assertEquals("请输入正确的电话号码", toast());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000000");
        click(a.findViewById(R.id.btn_stop));
        replyTo("base/supplier/update", "null");
        click(a.findViewById(R.id.btn_add));
        Sent update = request("base/supplier/update");
        assertEquals("6", update.get("supp_id"));
        assertEquals("13900000000", update.get("supp_phone"));
        assertEquals("1", update.get("is_close"));
        assertEquals("3,4", update.get("brand_ids"));
        assertTrue(a.isFinishing());
        request("base/supplier/index");
    }

    @Test
    public void newSupplierNeedsAName() throws Exception {
        replyTo("base/supplier/index", "[]");
        SupplierSetActivity list = start(SupplierSetActivity.class);
        click(list.findViewById(R.id.btn_add));
        replyTo("base/brand/index", "{\"total\":\"0\",\"rows\":[]}");
        SupplierSetAddActivity a = start(SupplierSetAddActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("添加供应商", text(a, R.id.toolbar_title));
        click(a.findViewById(R.id.btn_add));
        assertEquals("请输入供应商名称", toast());
        assertShows(a.findViewById(R.id.et_supplier));
        ((EditText) a.findViewById(R.id.et_supplier)).setText("康师傅");
        replyTo("base/supplier/add", "null");
        click(a.findViewById(R.id.btn_add));
        assertEquals("康师傅", request("base/supplier/add").get("supp_name"));
    }
}
