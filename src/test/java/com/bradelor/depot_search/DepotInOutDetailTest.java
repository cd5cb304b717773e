package com.bradelor.depot_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.depot_search.activity.DepotInOutDetailActivity;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The in/out detail, opened from a goods item's movements with the bill id and the direction.
 */
public class DepotInOutDetailTest extends SaleTestBase {
    private DepotInOutDetailActivity open(int type) {
        return start(DepotInOutDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepotInOutDetailActivity.class).putExtra("id", 31).putExtra("type", type));
    }

    @Test
    public void inboundDetailListsTheGoodsAndPrints() throws Exception {
        route("depot/in-out/detail", "{\"goods_hj\":\"3箱\",\"info\":{\"bill_code\":\"RK01\",\"depot_name\":\"主仓\","
                + "\"total_amount\":\"30\"},\"goods\":[{\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"sub\":["
                + "{\"goods_unit\":\"箱\",\"goods_num\":\"2\",\"goods_price\":\"10\"},{\"goods_unit\":\"瓶\",\"goods_num\":\"12\"}]}]}");
        DepotInOutDetailActivity a = open(2);
        assertEquals("31", sent("depot/in-out/detail").get("inout_id"));
        assertEquals("入库详情", text(a, R.id.toolbar_title));
        // header, goods, two units, footer
        assertEquals(5, a.mAdapter.getData().size());

        click(a.findViewById(R.id.toolbar_right));
        Intent print = shadowOf(a).getNextStartedActivity();
        assertEquals(PrintChoseActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(19, print.getIntExtra("from", 0));
    }

    @Test
    public void outboundFailureShowsTheMessage() {
        routeFail("depot/in-out/detail", 400, "单据不存在");
        DepotInOutDetailActivity a = open(1);
        assertEquals("出库详情", text(a, R.id.toolbar_title));
        assertEquals("单据不存在", toast());
        assertEquals(0, a.mAdapter.getData().size());
    }
}
