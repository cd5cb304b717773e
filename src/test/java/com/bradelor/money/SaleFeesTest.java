package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.money.activity.SaleFeesActivity;
import com.bradelor.money.activity.SaleFeesInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Sales fees, opened from the menu with no extras: the last 90 days, search by customer, open one. */
public class SaleFeesTest extends SaleTestBase {
    private static final String LIST = "customer/finance/list";

    private View row(SaleFeesActivity a) {
        RecyclerView rcv = a.findViewById(R.id.rcv_list);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    /** The text of row i of the screen's drop-down picker. */
    private String pickerRow(SaleFeesActivity a, int i) {
        ListView list = a.mPopWindow.mListView;
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsFeesSearchesByCustomerAndOpensOne() throws Exception {
        route(LIST, "{\"total_uncheck\":\"2\",\"in_total_amount\":\"500\",\"out_total_amount\":\"120\",\"rows\":["
                + "{\"id\":6,\"cust_name\":\"好又多\",\"funds_type\":\"陈列费\",\"money\":\"500\",\"user_name\":\"王五\"}]}");
        route("customer/finance/funds-list", "[{\"id\":3,\"name\":\"陈列费\"}]");
        SaleFeesActivity a = start(SaleFeesActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("pageNo"));
        assertEquals(TimeUtils.getDateTime(), first.get("end_time"));
        assertNull(first.get("supp_id"));
        assertEquals("500", text(a, R.id.tv_total_sale));
        assertEquals("120", text(a, R.id.tv_unMoney));
        assertEquals(View.VISIBLE, a.findViewById(R.id.dot_unCheck).getVisibility());
        // on the screen as laid out, the first row shows whole in the list
        RecyclerView rcv = a.findViewById(R.id.rcv_list);
        View shownRow = rcv.getChildAt(0);
        for (int id : new int[]{R.id.tv_shop_name, R.id.tv_fees_name, R.id.tv_money, R.id.tv_user}) {
            assertShows(shownRow.findViewById(id));
        }
        assertTrue(shownRow.getBottom() <= rcv.getHeight());
        assertEquals("好又多", ((TextView) row(a).findViewById(R.id.tv_shop_name)).getText().toString());

        click(a.findViewById(R.id.tv_sale_type));
        assertEquals("现金", pickerRow(a, 2));
        shown(a.findViewById(R.id.tv_fees_type));
        click(a.findViewById(R.id.tv_fees_type));
        assertEquals("陈列费", pickerRow(a, 1));
        a.mPopWindow.mListView.performItemClick(null, 1, 0);
        assertEquals("陈列费", text(a, R.id.tv_fees_type));

        ((EditText) a.findViewById(R.id.et_name)).setText("好又多");
        int before = all(LIST).size();
        shown(a.findViewById(R.id.tv_refresh));
        click(a.findViewById(R.id.tv_refresh));
        Sent search = all(LIST).get(before);
        assertEquals("好又多", search.get("cust_keywords"));
        assertEquals("3", search.get("funds_type"));
        assertEquals("1", search.get("pageNo"));

        click(row(a));
        Intent info = started(a, SaleFeesInfoActivity.class);
        assertEquals(6, info.getIntExtra("id", 0));
    }

    @Test
    public void failedRefreshEmptiesTheList() {
        routePaged(LIST, "{\"rows\":[{\"id\":6,\"cust_name\":\"好又多\"}]}", "{\"rows\":[]}");
        SaleFeesActivity a = start(SaleFeesActivity.class);
        assertEquals(1, a.mAdapter.getData().size());
        routeFail(LIST, 500, "查询失败");
        click(a.findViewById(R.id.tv_refresh));
        assertEquals(0, a.mAdapter.getData().size());
    }
}
