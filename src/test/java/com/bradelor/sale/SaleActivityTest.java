package com.bradelor.sale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.fragment.ReturnGoodsFragment;
import com.bradelor.sale.fragment.SaleFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The order entry host as the shop screen opens it: its tabs follow the sale functions the server grants.
 */
public class SaleActivityTest extends SaleTestBase {
    private static final String FUNCTIONS = "customer/common/link";

    private SaleActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleActivity.class)
                .putExtra("shop_id", 7).putExtra("shop_name", "Corner shop").putExtra("tab", tab);
        SaleActivity a = start(SaleActivity.class, intent);
        for (int i = 0; i < a.fragments.size(); i++) {
            a.vpGoods.setCurrentItem(i);
            idle();
        }
        return a;
    }

    @Test
    public void tabsFollowTheGrantedFunctions() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":1}]");
        SaleActivity a = open(0);
        assertNotNull(sent(FUNCTIONS));
        assertArrayEquals(new String[]{"销常", "退货"}, a.titles);
        assertTrue(a.fragments.get(0) instanceof SaleFragment);

        routeFail(FUNCTIONS, 500, "busy");
        a = open(0);
        assertArrayEquals(new String[]{"退货"}, a.titles);
    }

    @Test
    public void returnTabOpensOnPrepaidReturns() throws Exception {
        route(FUNCTIONS, "[{\"parent_id\":11}]");
        SaleActivity a = open(3);
        assertTrue(a.fragments.get(0) instanceof ReturnGoodsFragment);
        assertEquals("7", sent("promote/goods/sale-list").get("cust_id"));
    }
}
