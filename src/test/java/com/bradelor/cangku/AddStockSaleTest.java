package com.bradelor.cangku;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.sale.activity.SaleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A new direct-sale order, opened by the cart (ShopCarActivity) for its shop: a depot must be picked before goods. */
public class AddStockSaleTest extends SaleTestBase {

    @Test
    public void goodsNeedADepotFirst() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("sale_shop_name5_2", "张三店");
        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"总仓\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddStockSaleActivity.class).putExtra("from", 1).putExtra("shop_id", 5);
        AddStockSaleActivity a = start(AddStockSaleActivity.class, in);
        assertEquals("1", sent("depot/index/staff-depot").get("type"));
        assertEquals("张三店", a.tvShopName.getText().toString());

        click(a.tvAddGoods);
        assertEquals("请先选择下单客户、仓库", toast());

        click(a.tvStockName);
        a.spinerPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("总仓", a.tvStockName.getText().toString());
        click(a.tvAddGoods);
        Intent sale = started(a, SaleActivity.class);
        assertEquals(5, sale.getIntExtra("shop_id", 0));
        assertEquals(4, sale.getIntExtra("stock_id", 0));
        assertEquals(2, sale.getIntExtra("order_type", 0));
    }

    @Test
    public void aReorderKeepsTheDriverOfTheOldOrder() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddStockSaleActivity.class).putExtra("from", 2)
                .putExtra("shop_id", 61).putExtra("shop_name", "张三店").putExtra("stock_id", "4").putExtra("stock_name", "总仓")
                .putExtra("staff_id", "").putExtra("staff_name", "").putExtra("driver_id", "8").putExtra("driver_name", "老王");
        AddStockSaleActivity a = start(AddStockSaleActivity.class, in);
        assertEquals("老王", a.tvDriverName.getText().toString());
        assertEquals("8", a.driverId);
    }
}
