package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.InventoryBriefingActivity;
import com.bradelor.statistics.activity.InventoryBriefingInfoActivity;

import org.junit.Test;

public class InventoryBriefingTest extends SaleTestBase {

    private static final String STOCK = "{\"total_money\":\"900\",\"total_sell\":\"1200\","
            + "\"list\":[{\"id\":\"5\",\"goods_name\":\"可乐\",\"specs\":\"500ml\"}]}";

    @Test
    public void stockListedWithTotalsAndGoodsOpensItsMovesInTheWarehouse() throws Exception {
        route("depot/stock-form/index", STOCK);
        InventoryBriefingActivity a = start(InventoryBriefingActivity.class);

        Sent s = first("depot/stock-form/index");
        assertEquals("1", s.get("page"));
        assertEquals("desc", s.get("order"));
        assertEquals("900", a.tvTotalMoney.getText().toString());
        assertEquals("1200", a.tvTotalSaleMoney.getText().toString());
        assertEquals("刷新", text(a, R.id.ivRefresh));
        int asked = all("depot/stock-form/index").size();
        click(a.findViewById(R.id.ivRefresh));
        assertTrue(all("depot/stock-form/index").size() > asked);

        a.stockId = "2";
        a.mAdapter.getOnItemClickListener().onItemClick(a.mAdapter, a.rcvList, 0);
        assertEquals("2", started(a, InventoryBriefingInfoActivity.class).getStringExtra("depot_id"));
    }

    @Test
    public void goodsWithoutWarehouseAsksToPickOne() throws Exception {
        route("depot/stock-form/index", STOCK);
        InventoryBriefingActivity a = start(InventoryBriefingActivity.class);
        a.mAdapter.getOnItemClickListener().onItemClick(a.mAdapter, a.rcvList, 0);
        assertEquals("请选择仓库", toast());
    }
}
