package com.bradelor.carstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.sale.SaleTestBase;
import com.bradelor.carstorage.activity.CarInventoryInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Reviewing and completing a check, opened from CarInventoryCurrentActivity with type and id. */
public class CarInventoryInfoTest extends SaleTestBase {

    private CarInventoryInfoActivity open() {
        route("depot/check/detail", "{\"depot_name\":\"一号车\",\"check_name\":\"小李\",\"create_at\":\"2024-05-01\",\"goods_list\":[{\"goods_id\":1,\"goods_name\":\"可乐\",\"stock_num\":\"5\",\"check_num\":\"5\",\"diff_num\":\"0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInventoryInfoActivity.class).putExtra("type", 2).putExtra("id", 40);
        return start(CarInventoryInfoActivity.class, intent);
    }

    @Test
    public void completesTheCheck() throws Exception {
        CarInventoryInfoActivity a = open();
        assertEquals("40", sent("depot/check/detail").get("check_id"));
        assertEquals("一号车", a.mTvCar.getText().toString());
        route("depot/check/complete", "null");
        click(a.mBtn);
        assertEquals("40", sent("depot/check/complete").get("check_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedCompleteStaysAndCanBeRetried() throws Exception {
        CarInventoryInfoActivity a = open();
        routeFail("depot/check/complete", 500, "还有商品未盘");
        click(a.mBtn);
        assertEquals("还有商品未盘", toast());
        assertFalse(a.isFinishing());
        forgetClicks();
        click(a.mBtn);
        assertEquals(2, all("depot/check/complete").size());
    }
}
