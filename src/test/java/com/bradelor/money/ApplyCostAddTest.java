package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.money.activity.ApplyCostAddActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** New expense application, opened from the application list with no extras. */
public class ApplyCostAddTest extends SaleTestBase {
    private static final String ADD = "user/funds/add";

    @Test
    public void refusesNoMoneyThenSendsTheExpense() throws Exception {
        route("cash/subject/out", "[{\"id\":\"3\",\"name\":\"油费\"}]");
        route(ADD, "null");
        ApplyCostAddActivity a = start(ApplyCostAddActivity.class);
        assertEquals("油费", text(a, R.id.tvKemu));

        click(a.findViewById(R.id.btn));
        assertEquals("请输入申请金额", toast());
        assertNull(sent(ADD));

        ((EditText) a.findViewById(R.id.etMoney)).setText("50");
        ((EditText) a.findViewById(R.id.etRemark)).setText("加油");
        click(a.findViewById(R.id.btn));
        Sent add = sent(ADD);
        assertEquals("2", add.get("type"));
        assertEquals("3", add.get("funds_type"));
        assertEquals("50", add.get("money"));
        assertEquals("加油", add.get("remark"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void noSubjectIsRefused() throws Exception {
        route("cash/subject/out", "[]");
        ApplyCostAddActivity a = start(ApplyCostAddActivity.class);
        ((EditText) a.findViewById(R.id.etMoney)).setText("50");
        click(a.findViewById(R.id.btn));
        assertEquals("请选择科目", toast());
        assertNull(sent(ADD));
    }
}
