package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.money.activity.AddFeesSaleActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Sale-fee subject form, opened from the fee settings list by its add button (nothing posted). */
public class AddFeesSaleTest extends SaleTestBase {
    @Test
    public void addsSubjectAndReturnsOk() throws Exception {
        route("customer/finance/funds-add", "null");
        AddFeesSaleActivity a = start(AddFeesSaleActivity.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("陈列费");
        ((EditText) a.findViewById(R.id.et_sort)).setText("3");
        shown(a.findViewById(R.id.tv_no_show));
        click(a.findViewById(R.id.tv_no_show));
        click(a.findViewById(R.id.btn));
        Sent s = sent("customer/finance/funds-add");
        assertEquals("陈列费", s.get("name"));
        assertEquals("3", s.get("sort_order"));
        assertEquals("0", s.get("app_display"));
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedSaveShowsMessageAndStays() throws Exception {
        routeFail("customer/finance/funds-add", 400, "名称已存在");
        AddFeesSaleActivity a = start(AddFeesSaleActivity.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("陈列费");
        click(a.findViewById(R.id.btn));
        assertEquals("名称已存在", toast());
        assertFalse(a.isFinishing());
        assertFalse(a.isAdd);
    }
}
