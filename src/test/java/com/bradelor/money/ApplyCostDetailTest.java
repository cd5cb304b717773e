package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.money.activity.ApplyCostDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One expense application, opened from the application list with extra id: shown, voided after confirming. */
public class ApplyCostDetailTest extends SaleTestBase {
    private static final String DETAIL = "customer/finance/cost-audit-view";
    private static final String SCRAP = "customer/finance/scrap";

    private String field(ApplyCostDetailActivity a, int id) {
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 3000);
        return ((TextView) rcv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheApplicationAndVoidsItAfterConfirming() throws Exception {
        route(DETAIL, "{\"id\":\"8\",\"user_name\":\"张三\",\"user_mobile\":\"138\",\"money\":\"200\",\"status\":\"0\",\"can_scrap\":1}");
        ApplyCostDetailActivity a = start(ApplyCostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyCostDetailActivity.class).putExtra("id", 8));
        assertEquals("8", sent(DETAIL).get("id"));
        assertEquals("张三 138", field(a, R.id.tv_apply_name));
        assertEquals("200", field(a, R.id.tv_apply_money));
        assertEquals("作废", shown(a.findViewById(R.id.btn)));

        route(SCRAP, "null");
        click(a.findViewById(R.id.btn));
        assertNull(sent(SCRAP));
        route(DETAIL, "{\"id\":\"8\",\"user_name\":\"张三\",\"money\":\"200\",\"status\":\"2\",\"can_scrap\":0}");
        clickInDialog(a, R.id.tv_ok);
        assertEquals("8", sent(SCRAP).get("id"));
        assertEquals("作废成功", toast());
        // the bar hides with its button
        assertFalse(a.findViewById(R.id.btn).isShown());
    }

    @Test
    public void refusedVoidSaysSo() throws Exception {
        route(DETAIL, "{\"id\":\"8\",\"can_scrap\":1}");
        routeFail(SCRAP, 400, "不可作废");
        ApplyCostDetailActivity a = start(ApplyCostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyCostDetailActivity.class).putExtra("id", 8));
        click(a.findViewById(R.id.btn));
        clickInDialog(a, R.id.tv_ok);
        assertEquals("作废失败", toast());
    }
}
