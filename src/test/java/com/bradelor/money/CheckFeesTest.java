package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.money.activity.CheckFeesActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Audit of one application, opened from the audit list with extra id. */
public class CheckFeesTest extends SaleTestBase {
    private static final String AUDIT = "customer/finance/cost-do-audit";

    private CheckFeesActivity open() {
        route("cash/subject/account", "[{\"id\":\"4\",\"name\":\"现金账户\"}]");
        route("customer/finance/cost-audit-view", "{\"id\":\"8\",\"user_name\":\"张三\",\"money\":\"200\",\"can_scrap\":1}");
        return start(CheckFeesActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckFeesActivity.class).putExtra("id", 8));
    }

    @Test
    public void auditsWithTheEditedAmountAndFirstAccount() throws Exception {
        CheckFeesActivity a = open();
        assertEquals("8", sent("customer/finance/cost-audit-view").get("id"));
        assertEquals("200", text(a, R.id.et_money));
        assertEquals("现金账户", text(a, R.id.tv_pay_type));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_right).getVisibility());

        ((EditText) a.findViewById(R.id.et_money)).setText("180");
        route(AUDIT, "null");
        click(a.findViewById(R.id.btn));
        Sent audit = sent(AUDIT);
        assertEquals("8", audit.get("id"));
        assertEquals("180", audit.get("money"));
        assertEquals("4", audit.get("pay_type"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void refusedAuditShowsServerMessageAndStays() throws Exception {
        CheckFeesActivity a = open();
        routeFail(AUDIT, 400, "余额不足");
        click(a.findViewById(R.id.btn));
        assertEquals("余额不足", toast());
        assertFalse(a.isFinishing());
    }
}
