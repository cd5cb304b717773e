package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderInAddActivity;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Putting a purchase order into stock, opened from the order's detail with its id: the order's supplier and depot
 * are shown, and goods are picked in that depot for that supplier.
 */
public class BuyerOrderInAddTest extends SaleTestBase {
    @Test
    public void orderSupplierAndDepotAreShownAndUsedToPickGoods() throws Exception {
        route("purchase/purchase/order-batch-form", "{\"supp_id\":7,\"supp_name\":\"Brewery\",\"depot_id\":3,\"depot\":\"Main\",\"goods_list\":[]}");
        BuyerOrderInAddActivity a = start(BuyerOrderInAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyerOrderInAddActivity.class).putExtra("id", 5));
        assertEquals("5", sent("purchase/purchase/order-batch-form").get("id"));
        assertEquals("Brewery", text(a, R.id.tv_sel_gys));
        assertEquals("Main", text(a, R.id.tv_depot));

        click(a.findViewById(R.id.btn_left));
        Intent pick = started(a, AddGoodsActivity.class);
        assertEquals(3, pick.getIntExtra("depotId", 0));
        assertEquals("7", pick.getStringExtra("sup_id"));
        assertEquals(2, pick.getIntExtra("gift", 0));
    }
}
