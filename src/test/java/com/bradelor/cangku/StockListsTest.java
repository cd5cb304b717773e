package com.bradelor.cangku;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.cangku.activity.BreakageListActivity;
import com.bradelor.cangku.activity.RealTimeStockActivity;
import com.bradelor.cangku.activity.StockSaleListActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The stock lists of the home menu (loss/overflow bills, direct sales, real-time stock), opened as FunctionUtils opens them. */
public class StockListsTest extends SaleTestBase {

    @Test
    public void overflowListAsTheMenuOpensIt() throws Exception {
        route("depot/bill-loss/bill-list", "[{\"loss_id\":3,\"loss_code\":\"BY001\",\"add_name\":\"小李\",\"depot_name\":\"总仓\",\"create_at\":\"2024-05-01\",\"loss_status_text\":\"待审核\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakageListActivity.class).putExtra("type", 2);
        BreakageListActivity a = start(BreakageListActivity.class, intent);
        assertEquals("报溢列表", a.toolbar_title.getText().toString());
        assertEquals("2", sent("depot/bill-loss/bill-list").get("loss_type"));
        assertShows(a.recyclerView);
        assertEquals("BY001\n小李", row(a.mAdapter.getRecyclerView(), 0, R.id.tv_code));
    }

    @Test
    public void directSaleListShowsOrdersAndAFailure() throws Exception {
        route("sale/order/index", "{\"total\":1,\"rows\":[{\"cust_name\":\"好又多\",\"create_at\":\"2024-05-01\",\"depot_name\":\"总仓\",\"amount\":\"12.50\"}]}");
        StockSaleListActivity a = start(StockSaleListActivity.class);
        assertEquals("4", sent("sale/order/index").get("bill_type"));
        assertEquals("12.50", row(a.rcvList, 0, R.id.tv_amount));

        routeFail("sale/order/index", 500, "查询失败");
        a.getStockSaleList(1);
        idle();
        assertEquals("查询失败", toast());

        click(a.findViewById(R.id.fl_print));
        for (int id : new int[]{R.id.tv_stock, R.id.btn_search}) assertShows(inDialog(a, id));
    }

    @Test
    public void realTimeStockShowsGoodsAndTotals() throws Exception {
        routePaged("depot/stock/index", "{\"total_amount_base\":\"99.00\",\"total_count\":\"5\",\"goods_data\":[{\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"balance_count\":\"5\",\"balance_amount_base\":\"99.00\"}]}",
                "{\"goods_data\":[]}");
        RealTimeStockActivity a = start(RealTimeStockActivity.class);
        Sent list = first("depot/stock/index");
        assertEquals("1", list.get("page"));
        assertEquals(null, list.get("brand_id"));
        assertShows(a.rcvGoods);
        assertEquals("可乐 500ml", row(a.rcvGoods, 0, R.id.tv_name));
        assertFalse(a.btnEdit.isShown());
        assertEquals("5", row(a.rcvGoods, 0, R.id.tv_num));
        assertEquals("99.00", row(a.rcvGoods, 0, R.id.tv_money));
        assertEquals("99.00", a.tvGoodsPrice.getText().toString());

        // held stock: the type picker says what it shows, and choosing 占用库存 brings the fix button
        assertEquals("实际库存", shown(a.findViewById(R.id.tv_stock_type)));
        click(a.findViewById(R.id.tv_stock_type));
        a.spinerPopWindow.mListView.performItemClick(null, 2, 2);
        assertShows(a.btnEdit);
    }
}
