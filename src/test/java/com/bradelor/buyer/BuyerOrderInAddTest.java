package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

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

    @Test
    public void aGoodsInBoxesAndBottlesShowsTheRowsOfThoseUnits() {
        route("purchase/purchase/order-batch-form", "{\"supp_id\":7,\"depot_id\":3,\"goods_list\":[{\"goods_id\":\"31\","
                + "\"goods_name\":\"Cola\",\"goods_type\":1,\"goods_depotin_leftnum\":\"0\",\"units\":[],\"units_arr\":["
                + "{\"id\":\"1\",\"unit_type\":3,\"unit_name\":\"箱\"},{\"id\":\"2\",\"unit_type\":1,\"unit_name\":\"瓶\"}]}]}");
        BuyerOrderInAddActivity a = start(BuyerOrderInAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyerOrderInAddActivity.class).putExtra("id", 5));
        View row = rowShowing(a.mAdapter.getRecyclerView(), "Cola");
        // the box row shows its word beside its fields; the middle unit's -/+ are not there
        assertEquals("箱", shown(row.findViewById(R.id.tv_top_unit)));
        assertFalse(row.findViewById(R.id.btn_middle_up).isShown());
    }
}
