package com.bradelor.cangku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.cangku.activity.CangKuDetailActivity;
import com.bradelor.cangku.activity.CangKuListActivity;
import com.bradelor.cangku.activity.CarDetailActivity;
import com.bradelor.cangku.activity.InventoryChangeStatisticsActivity;
import com.bradelor.cangku.activity.StockChecksActivity;
import com.bradelor.cangku.activity.StockChecksDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Warehouses, depot checks and the stock-change report, opened as the home menu (FunctionUtils) opens them. */
public class StockMenuScreensTest extends SaleTestBase {

    public static String row(RecyclerView rcv, int pos, int id) {
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 3000);
        return ((TextView) rcv.getChildAt(pos).findViewById(id)).getText().toString();
    }

    @Test
    public void warehouseListOpensAVehicle() throws Exception {
        route("depot/index/index", "[{\"depot_id\":\"1\",\"depot_name\":\"总仓\",\"depot_type\":\"1\",\"is_close\":\"0\"},"
                + "{\"depot_id\":\"7\",\"depot_name\":\"一号车\",\"depot_type\":\"2\",\"driver_name\":\"老王\",\"is_close\":\"1\"}]");
        CangKuListActivity a = start(CangKuListActivity.class);
        assertTrue(a.rcvStock.getHeight() > 0);
        assertEquals("3", sent("depot/index/index").get("is_close"));
        assertEquals("车辆", row(a.rcvStock, 1, R.id.tv_type));
        assertEquals("停单", row(a.rcvStock, 1, R.id.tv_status));
        click(a.rcvStock.getChildAt(1));
        Intent car = started(a, CarDetailActivity.class);
        assertEquals("7", car.getStringExtra("depot_id"));
        assertEquals("update", car.getStringExtra("flag"));
    }

    @Test
    public void depotChecksListAndOpenADoneCheck() throws Exception {
        routePaged("depot/check/index", "{\"data\":[{\"id\":12,\"status\":2,\"depot_name\":\"总仓\",\"verify_status_text\":\"已审核\",\"check_name\":\"小李\",\"create_at\":\"2024-05-01\"}]}",
                "{\"data\":[]}");
        StockChecksActivity a = start(StockChecksActivity.class);
        assertEquals("1", first("depot/check/index").get("page"));
        assertEquals("全部仓库", shown(a.tvStock));
        assertEquals("全部状态", shown(a.tvStatus));
        RecyclerView rcv = a.adapter.getRecyclerView();
        assertEquals("已审核", row(rcv, 0, R.id.tv_status));
        click(rcv.getChildAt(0));
        assertEquals(12, started(a, StockChecksDetailActivity.class).getIntExtra("order_id", 0));

        click(a.btn);
        for (int id : new int[]{R.id.tv_stock, R.id.tv_staff, R.id.submit}) assertShows(inDialog(a, id));
    }

    @Test
    public void stockChangeReportShowsRowsAndOpeningClosing() throws Exception {
        route("depot/stock-form/summary", "{\"footer\":{\"qichu_money\":\"10.00\",\"qimo_money\":\"8.00\"},\"rows\":[{\"goods_name\":\"可乐\",\"brand_name\":\"可口\"}]}");
        InventoryChangeStatisticsActivity a = start(InventoryChangeStatisticsActivity.class);
        assertEquals(a.mStartTime, sent("depot/stock-form/summary").get("start_time"));
        assertShows(a.rcv);
        assertEquals("可乐", row(a.rcvLeft, 0, R.id.tv_goodsname));
        assertEquals("8.00", a.tvEndNum.getText().toString());
    }

    @Test
    public void warehouseEditRefusesAnEmptyNameThenSaves() throws Exception {
        route("depot/index/detail", "{\"depot_id\":\"1\",\"depot_name\":\"总仓\",\"depot_address\":\"北街1号\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CangKuDetailActivity.class)
                .putExtra("flag", "update").putExtra("depot_id", "1");
        CangKuDetailActivity a = start(CangKuDetailActivity.class, intent);
        assertEquals("1", sent("depot/index/detail").get("depot_id"));
        assertEquals("总仓", a.et_activity_cangku_detail_name.getText().toString());
        assertShows(a.ll_activity_cangku_detail_ordero);

        a.et_activity_cangku_detail_name.setText("");
        assertEquals("保存", text(a, R.id.tv_activity_cangku_detail_save));
        click(a.findViewById(R.id.tv_activity_cangku_detail_save));
        assertEquals("请输入仓库名称", toast());
        assertEquals(null, sent("depot/index/update"));

        a.et_activity_cangku_detail_name.setText("南仓");
        click(a.findViewById(R.id.tv_activity_cangku_detail_save));
        assertEquals("南仓", sent("depot/index/update").get("depot_name"));
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
    }
}
