package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.warning.activity.CashWarningActivity;

import org.junit.Test;

/** Display payouts due, opened from the warning hub with no extras. */
public class CashWarningTest extends SaleTestBase {
    private static final String LIST = "customer/warning/cashing-list";

    private String firstRow(CashWarningActivity a, int id) {
        RecyclerView rcv = a.findViewById(R.id.recycler_view);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return ((TextView) rcv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsPayoutsAndSearchesByShopName() throws Exception {
        route("customer/channel/user-line", "[{\"id\":5,\"line_name\":\"东线\"}]");
        route(LIST, "{\"total\":\"1\",\"data\":[{\"cust_name\":\"好又多\",\"boss\":\"王\",\"display_name\":\"堆头\",\"time\":\"2024-05-01\"}]}");
        CashWarningActivity a = start(CashWarningActivity.class);
        assertEquals("1", first(LIST).get("page"));
        assertEquals("好又多\n王", firstRow(a, R.id.tv_cust_name));
        assertEquals("堆头", firstRow(a, R.id.tv_display_name));
        assertEquals("2024-05-01", firstRow(a, R.id.tv_time));

        ((EditText) a.findViewById(R.id.et_shop_name)).setText(" 华联 ");
        route(LIST, "{\"total\":\"1\",\"data\":[{\"cust_name\":\"华联\",\"boss\":\"李\",\"display_name\":\"端架\",\"time\":\"2024-06-01\"}]}");
        shown(a.findViewById(R.id.iv_search));
        click(a.findViewById(R.id.iv_search));
        assertEquals("华联", sent(LIST).get("keyword"));
        assertEquals("华联\n李", firstRow(a, R.id.tv_cust_name));
        assertEquals(2, a.mLineList.size());
        assertEquals("全部线路", a.mLineList.get(0).line_name);
    }

    @Test
    public void failedListShowsServerMessage() {
        routeFail(LIST, 500, "查询失败");
        start(CashWarningActivity.class);
        assertEquals("查询失败", toast());
    }
}
