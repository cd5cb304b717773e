package com.bradelor.completethedelivery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.completethedelivery.activity.SendArrivalGoodsActivity;
import com.bradelor.completethedelivery.fragment.HasBeenAllocatedFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/**
 * The delivery host the home menu opens: its first tab lists the allocated orders, and an order opens its arrival.
 */
public class SendArrivalGoodsTest extends SaleTestBase {
    @Test
    public void allocatedOrdersAreListedAndOpenTheirArrival() throws Exception {
        route("sale/order-pre/index", "{\"total\":\"1\",\"rows\":[{\"id\":\"15\",\"bill_code\":\"XS015\",\"cust_name\":\"Corner shop\","
                + "\"create_at\":\"2024-05-01\",\"create_at_turn\":\"1\",\"latitude\":\"0\",\"longitude\":\"0\"}]}");
        SendArrivalGoodsActivity a = start(SendArrivalGoodsActivity.class);
        HasBeenAllocatedFragment tab = (HasBeenAllocatedFragment) a.fragments.get(0);
        assertEquals("1", sent("sale/order-pre/index").get("order_type"));

        assertEquals("配送员", shown(tab.getView().findViewById(R.id.tv_person)));
        View row = rowShowing(tab.recyclerView, "XS015");
        assertEquals("XS015", ((TextView) row.findViewById(R.id.tv_freight)).getText().toString());
        assertEquals("Corner shop", ((TextView) row.findViewById(R.id.tv_customer_name)).getText().toString());

        click(row);
        assertEquals("15", started(a, OrdersArrivalActivity.class).getStringExtra("order_id"));
    }
}
