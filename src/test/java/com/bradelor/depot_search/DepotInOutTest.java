package com.bradelor.depot_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.depot_search.activity.DepotGoodsListActivity;
import com.bradelor.buyer.activity.OtherDepotInOutAddActivity;
import com.bradelor.depot_search.activity.DepotInOutActivity;
import com.bradelor.depot_search.activity.OtherDepotInOutActivity;
import com.bradelor.depot_search.activity.OtherInOutDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The depot screens the home menu opens: the stock-out query (type 1) lists goods moved out of the first depot, each
 * opening its movements; the other in/out list opens an order's detail or the add form.
 */
public class DepotInOutTest extends SaleTestBase {
    private static final String LIST = "depot/in-out/form";

    @Test
    public void outboundGoodsOfTheFirstDepotAreListedAndOpen() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"Main\"}]");
        route(LIST, "{\"total\":1,\"rows\":[{\"goods_id\":8,\"goods_name\":\"Cola\",\"goods_spec\":\"330ml\",\"goods_num\":\"12\"}]}");
        DepotInOutActivity a = start(DepotInOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepotInOutActivity.class).putExtra("type", 1));

        Sent sent = sent(LIST);
        assertEquals("1", sent.get("inout_class"));
        assertEquals("4", sent.get("out_id"));
        assertNull(sent.get("in_id"));
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 2000);
        View row = a.recyclerView.getChildAt(0);
        assertEquals("Cola\n330ml", ((TextView) row.findViewById(R.id.tvGoodsName)).getText().toString());

        click(row);
        Intent goods = started(a, DepotGoodsListActivity.class);
        assertEquals(8, goods.getIntExtra("goods_id", 0));
        assertEquals(1, goods.getIntExtra("type", 0));
        assertEquals("Cola", goods.getStringExtra("name"));
    }

    @Test
    public void otherInOutOrdersAreListedAndOpenTheirDetail() throws Exception {
        route("depot/in-out/bill-list", "[{\"id\":\"17\",\"bill_type\":2,\"bill_type_text\":\"其他入库\",\"depot_name\":\"Main\"}]");
        OtherDepotInOutActivity a = start(OtherDepotInOutActivity.class);
        assertEquals("1", first("depot/in-out/bill-list").get("page"));
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 2000);
        View row = a.recyclerView.getChildAt(0);
        assertEquals("其他入库", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());

        click(row);
        Intent detail = started(a, OtherInOutDetailActivity.class);
        assertEquals("17", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("type", 0));
        route("depot/in-out/detail-new", "{\"info\":{\"bill_code\":\"QT017\",\"bill_status\":\"已审核\",\"bill_type\":\"其他入库\"}}");
        OtherInOutDetailActivity order = start(OtherInOutDetailActivity.class, detail);
        rowShowing(order.findViewById(R.id.recycler_view), "QT017");
        click(a.findViewById(R.id.btn));
        started(a, OtherDepotInOutAddActivity.class);
    }

    @Test
    public void theDefaultDepotIsQueriedAtOnce() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"Main\"},{\"depot_id\":5,\"depot_name\":\"Car\",\"is_default\":1}]");
        route(LIST, "{\"total\":0,\"rows\":[]}");
        start(DepotInOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepotInOutActivity.class).putExtra("type", 1));

        Sent sent = sent(LIST);
        assertEquals("5", sent.get("out_id"));
    }

    @Test
    public void openedWithoutExtrasListsInboundGoods() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"Main\"},{\"depot_id\":5,\"depot_name\":\"Car\"}]");
        route(LIST, "{\"total\":0,\"rows\":[]}");
        start(DepotInOutActivity.class);

        Sent sent = sent(LIST);
        assertEquals("2", sent.get("inout_class"));
        assertEquals("4", sent.get("in_id"));
    }
}
