package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.warning.activity.StockWarningActivity;

import org.junit.Test;

/** Shortage/overstock, opened from the warning hub with no extras: all depots, then one depot, search by goods. */
public class StockWarningTest extends SaleTestBase {
    private static final String LIST = "depot/stock-form/scarce-overstock-list";

    private View row(StockWarningActivity a) {
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    private void pickDepot(StockWarningActivity a, int position) {
        click(a.findViewById(R.id.tv_sel_stock));
        a.mPopWindow.mListView.performItemClick(null, position, 0);
        idle();
    }

    @Test
    public void listsAllDepotsThenTheChosenOne() throws Exception {
        route("depot/stock-form/depot", "[{\"depot_id\":7,\"depot_name\":\"主仓\"}]");
        route(LIST, "[{\"depot_name\":\"主仓\",\"goods_name\":\"可乐\",\"specs\":\"\",\"balance_count_text\":\"2箱\",\"type\":1},"
                + "{\"depot_name\":\"主仓\",\"goods_name\":\"雪碧\",\"specs\":\"\",\"balance_count_text\":\"90箱\",\"type\":2}]");
        StockWarningActivity a = start(StockWarningActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("page"));
        assertNull(first.get("depot_id"));
        assertEquals("asc", first.get("order"));
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        assertNotNull(rcv.findViewHolderForAdapterPosition(1));

        View sort = a.findViewById(R.id.ll_sort);
        shown(sort);
        click(sort);
        assertEquals("desc", sent(LIST).get("order"));
        assertEquals("2箱", ((TextView) row(a).findViewById(R.id.tv_stock_num)).getText().toString());

        pickDepot(a, 1);
        assertEquals("主仓", ((TextView) a.findViewById(R.id.tv_sel_stock)).getText().toString());
        assertEquals("7", sent(LIST).get("depot_id"));

        pickDepot(a, 0);
        assertNull(sent(LIST).get("depot_id"));

        ((EditText) a.findViewById(R.id.et_goods_name)).setText("可乐");
        click(a.findViewById(R.id.tv_search));
        assertEquals("可乐", sent(LIST).get("keyword"));
    }
}
