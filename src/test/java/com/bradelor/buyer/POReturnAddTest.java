package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.buyer.activity.POReturnAddActivity;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/**
 * A new purchase return from the return list's add button: it takes the first supplier and the default depot, refuses
 * to submit without goods, and picks goods of that supplier in that depot; without a supplier goods cannot be picked.
 */
public class POReturnAddTest extends SaleTestBase {
    private POReturnAddActivity openNew() {
        routePaged("purchase/purchase/return-list", "{\"order\":[]}", "{\"order\":[]}");
        route("depot/index/staff-depot", "[{\"depot_id\":2,\"depot_name\":\"Back\"},{\"depot_id\":3,\"depot_name\":\"Main\",\"is_default\":1}]");
        POReturnActivity list = start(POReturnActivity.class);
        click(list.findViewById(R.id.btn));
        return start(POReturnAddActivity.class, started(list, POReturnAddActivity.class));
    }

    @Test
    public void newReturnTakesDefaultsAndPicksGoodsThere() {
        route("base/supplier/index", "[{\"supp_id\":7,\"supp_name\":\"Brewery\",\"brand_list\":\"11,12\"},{\"supp_id\":8,\"supp_name\":\"Dairy\"}]");
        POReturnAddActivity a = openNew();
        assertEquals("Brewery", text(a, R.id.tv_gys));
        assertEquals("Main", text(a, R.id.tv_stock));

        click(a.findViewById(R.id.btn_right));
        assertEquals("请添加商品", toast());

        click(a.findViewById(R.id.btn_left));
        Intent pick = started(a, AddGoodsActivity.class);
        assertEquals(3, pick.getIntExtra("depotId", 0));
        assertEquals("11,12", pick.getStringExtra("supp_id"));
        assertEquals(12, pick.getIntExtra("type", 0));
    }

    @Test
    public void goodsNeedASupplier() {
        route("base/supplier/index", "[]");
        POReturnAddActivity a = openNew();
        click(a.findViewById(R.id.btn_left));
        assertEquals("请选择供应商", toast());
    }
}
