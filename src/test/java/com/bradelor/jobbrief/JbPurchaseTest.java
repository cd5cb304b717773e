package com.bradelor.jobbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bradelor.R;

import com.bradelor.jobbrief.activity.JbPurchaseActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Purchase payments, opened from the home page's brief as JbPurchaseActivity.start(ctx, 1). */
public class JbPurchaseTest extends SaleTestBase {

    @Test
    public void purchasePaymentsOfTheLastMonth() throws Exception {
        route("user/result/purchase-pay", "{\"sum\":\"90\",\"list\":[{\"supp_name\":\"Supplier A\",\"amount\":\"90\"}]}");
        JbPurchaseActivity a = start(JbPurchaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), JbPurchaseActivity.class)
                .putExtra("type", 1));
        Sent s = sent("user/result/purchase-pay");
        assertNotEquals(s.get("start_time"), s.get("end_time"));
        assertEquals("Supplier A", a.mAdapter.getData().get(0).supp_name);
        // the row shows in the list pulled to refresh; query and the supplier filter show their words
        assertTrue(a.recyclerView.getParent() == a.swipeRefresh && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("全部供应商", a.tvSel.getHint().toString());
        TextView query = a.findViewById(R.id.tv_search);
        assertEquals("查询", query.getText().toString());
        int asked = all("user/result/purchase-pay").size();
        click(query);
        assertEquals(asked + 1, all("user/result/purchase-pay").size());
    }
}
