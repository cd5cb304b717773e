package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.warning.activity.TickWarningActivity;
import com.bradelor.warning.activity.WarningActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The warning hub, opened from the menu: one tile a granted warning, counts from the server, tap opens the list. */
public class WarningTest extends SaleTestBase {
    private static final String COUNTS = "customer/warning/counts";

    private View row(WarningActivity a, int i) {
        RecyclerView rcv = a.findViewById(R.id.recyclerView);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGrantedWarningsWithCountsAndOpensOne() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun",
                "[{\"fun_id\":31,\"status\":0},{\"fun_id\":32,\"status\":1},{\"fun_id\":33,\"status\":0}]");
        route(COUNTS, "{\"cycle\":\"7\",\"loss\":\"3\",\"owed\":\"2\"}");
        WarningActivity a = start(WarningActivity.class);
        assertNotNull(sent(COUNTS));
        assertEquals(2, a.mAdapter.getData().size());
        assertEquals("漏店预警", text(row(a, 0), R.id.tv_name));
        assertEquals("7", text(row(a, 0), R.id.tv_num));
        assertEquals("赊欠预警", text(row(a, 1), R.id.tv_name));
        assertEquals("2", text(row(a, 1), R.id.tv_num));

        shown(row(a, 1).findViewById(R.id.ll_item));
        click(row(a, 1).findViewById(R.id.ll_item));
        started(a, TickWarningActivity.class);
    }

    @Test
    public void failedCountShowsServerMessage() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":40,\"status\":1}]");
        routeFail(COUNTS, 500, "统计失败");
        start(WarningActivity.class);
        assertEquals("统计失败", toast());
    }
}
