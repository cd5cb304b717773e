package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.shop.activity.ShopSaleHistoryActivity;

import org.junit.Test;

public class ShopSaleHistoryTest extends ShopTestBase {

    @Test
    public void aCustomersSalesAreSearchedAndOpened() {
        answer("customer/sale/history", "{\"list\":[{\"id\":\"41\",\"bill_code\":\"XS41\",\"otype\":2,\"bill_status\":\"1\",\"total_amount\":\"30\",\"pay_amount\":\"30\"}]}");
        ShopSaleHistoryActivity a = start(ShopSaleHistoryActivity.class, intent(ShopSaleHistoryActivity.class).putExtra("shop_id", 7));
        assertEquals("7", first("customer/sale/history").get("cust_id"));
        assertEquals(1, a.adapter.getData().size());

        assertShows(a.etSearch);
        a.etSearch.setText("可乐");
        answer("customer/sale/history", 500, "查询失败", "null");
        assertEquals("刷新", text(a, R.id.tv_refresh));
        click(a.findViewById(R.id.tv_refresh));
        assertEquals("可乐", last("customer/sale/history").get("keyword"));
        assertEquals(0, a.adapter.getData().size());

        answer("customer/sale/history", "{\"list\":[{\"id\":\"41\",\"bill_code\":\"XS41\",\"otype\":2,\"bill_status\":\"1\"}]}");
        click(a.findViewById(R.id.tv_refresh));
        click(row(layout(a.adapter.getRecyclerView()), 0));
        Intent bill = shadowOf(a).getNextStartedActivity();
        assertEquals(BillOrderInfoActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("41", bill.getStringExtra("order_id"));
        assertEquals(0, bill.getIntExtra("order_type", -1));
    }

    @Test
    public void aLaterPageKeepsTheSearchOfTheFirst() {
        answerPaged("customer/sale/history", "{\"list\":[{\"id\":\"41\",\"bill_code\":\"XS41\",\"otype\":2,\"bill_status\":\"1\"}]}", "{\"list\":[]}");
        ShopSaleHistoryActivity a = start(ShopSaleHistoryActivity.class, intent(ShopSaleHistoryActivity.class).putExtra("shop_id", 7));
        a.etSearch.setText("可乐");
        // what the list's load-more listener does
        a.getHistory(2);
        assertFalse(last("customer/sale/history").body.has("keyword"));
    }
}
