package com.bradelor.jobbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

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
    }
}
