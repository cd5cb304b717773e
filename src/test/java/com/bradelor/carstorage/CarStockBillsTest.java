package com.bradelor.carstorage;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.carstorage.activity.CarLoadingDetailActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A loading bill's detail (by id) and a return bill's detail (by order_id). */
public class CarStockBillsTest extends SaleTestBase {

    @Test
    public void pendingLoadingBillShowsTheAppliedTotals() throws Exception {
        route("depot/truck/apply-info", "{\"bill_no\":\"DB001\",\"out_name\":\"总仓\",\"id_name\":\"一号车\",\"allot_status\":1,"
                + "\"apply_total_count\":\"6\",\"apply_total_amount\":\"30.00\",\"total_count\":\"0\",\"total_amount\":\"0.00\",\"goods_data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLoadingDetailActivity.class).putExtra("id", 21);
        CarLoadingDetailActivity a = start(CarLoadingDetailActivity.class, intent);
        assertEquals("21", sent("depot/truck/apply-info").get("id"));
        assertEquals("DB001", a.tvDh.getText().toString());
        assertEquals("6", a.tvTotalCount.getText().toString());
        assertEquals("30.00", a.tvTotalAmount.getText().toString());
    }

    @Test
    public void returnBillShowsItsHead() throws Exception {
        route("depot/truck/return-info", "{\"bill_no\":\"TK001\",\"id_name\":\"总仓\",\"allot_status_text\":\"已完成\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnCarDepositInfoActivity.class).putExtra("order_id", 5);
        ReturnCarDepositInfoActivity a = start(ReturnCarDepositInfoActivity.class, intent);
        assertEquals("5", sent("depot/truck/return-info").get("id"));
        assertEquals("TK001", row(a.rcvGoods, 0, R.id.tv_order_num));
        assertEquals("已完成", row(a.rcvGoods, 0, R.id.tv_status));
    }
}
