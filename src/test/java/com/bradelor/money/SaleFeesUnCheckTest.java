package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.money.activity.AddSaleFeesActivity;
import com.bradelor.money.activity.SaleFeesUnCheckActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Unchecked sales fees, opened from the fee list: status 0 rows, audit one, tell the list to reload. */
public class SaleFeesUnCheckTest extends SaleTestBase {
    private static final String LIST = "customer/finance/list";

    @Test
    public void listsUncheckedFeesAndAuditsOne() throws Exception {
        route(LIST, "{\"rows\":[{\"id\":6,\"cust_name\":\"好又多\",\"money\":\"500\"}]}");
        SaleFeesUnCheckActivity a = start(SaleFeesUnCheckActivity.class);
        Sent first = first(LIST);
        assertEquals("0", first.get("status"));
        assertEquals("1", first.get("pageNo"));

        RecyclerView rcv = a.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        View row = rcv.getChildAt(0);
        click(row);
        Intent audit = started(a, AddSaleFeesActivity.class);
        assertEquals(6, audit.getIntExtra("id", 0));
        assertEquals(2, audit.getIntExtra("action", 0));

        shadowOf(a).receiveResult(audit, Activity.RESULT_OK, null);
        idle();
        a.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
