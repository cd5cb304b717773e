package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.EmployStockActivity;
import com.bradelor.statistics.activity.InventoryBriefingInfoActivity;
import com.bradelor.statistics.activity.StaffReturnStatisticsDetaiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StockAndReturnDetailTest extends SaleTestBase {

    private static Intent stockIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "5").putExtra("depot_id", "2");
    }

    @Test
    public void heldStockListedAndSaleBillOpens() throws Exception {
        route("depot/stock/occupy-log", "{\"rows\":{\"info\":{\"goods_name\":\"可乐\",\"depot_name\":\"主仓\"},"
                + "\"list\":[{\"bill_id\":88,\"bill_type\":1,\"bill_code\":\"XS01\",\"goods_num\":\"3\",\"status_text\":\"待审核\"}]}}");
        EmployStockActivity a = start(EmployStockActivity.class, stockIntent(EmployStockActivity.class));

        Sent s = sent("depot/stock/occupy-log");
        assertEquals("5", s.get("goods_id"));
        assertEquals("2", s.get("depot_id"));
        assertEquals("可乐", a.tvGoodsName.getText().toString());

        View row = rowShowing(a.mAdapter.getRecyclerView(), "XS01");
        assertShows(row);
        click(row);
        Intent bill = started(a, BillOrderInfoActivity.class);
        assertEquals("88", bill.getStringExtra("order_id"));
        assertEquals(1, bill.getIntExtra("debt", 0));
        assertEquals("返回", text(a, R.id.tv_back));
    }

    @Test
    public void goodsMovesAskedForLastMonthInTheWarehouse() throws Exception {
        InventoryBriefingInfoActivity a = start(InventoryBriefingInfoActivity.class, stockIntent(InventoryBriefingInfoActivity.class));

        Sent s = sent("depot/stock-form/detail");
        assertEquals("5", s.get("id"));
        assertEquals("2", s.get("depot_id"));
        assertEquals(a.mStartTime, s.get("start_time"));
        assertEquals(a.mEndTime, s.get("end_time"));
        assertEquals("刷新", text(a, R.id.ivRefresh));
        assertEquals("返回", text(a, R.id.ivBack));
    }

    @Test
    public void staffReturnsOfTheMonthShown() throws Exception {
        route("sale/statistics/back-info", "{\"user_name\":\"张三\",\"mobile\":\"123\",\"total_money\":\"20\","
                + "\"cust_list\":[{\"cust_name\":\"好又多\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StaffReturnStatisticsDetaiActivity.class)
                .putExtra("time", "2024-05").putExtra("user_id", "4");
        StaffReturnStatisticsDetaiActivity a = start(StaffReturnStatisticsDetaiActivity.class, i);

        Sent s = sent("sale/statistics/back-info");
        assertEquals("2024-05", s.get("month"));
        assertEquals("4", s.get("user_id"));
        assertEquals("张三", a.tvStaffName.getText().toString());
    }
}
