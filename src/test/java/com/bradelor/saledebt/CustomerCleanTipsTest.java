package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.saledebt.activity.CustomerArrearsDetailClearActivity;
import com.bradelor.saledebt.activity.CustomerCleanTipsActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Clearing records, opened from the business briefing with its date range. */
public class CustomerCleanTipsTest extends DepositTestBase {

    @Test
    public void listsTheRangesClearingsAndOpensOne() throws Exception {
        replyOk("{\"total\":\"1\",\"totalCollect\":\"150.00\",\"totalZero\":\"0.50\",\"rows\":[{\"id\":31,"
                + "\"order_code\":\"QK031\",\"cust_name\":\"张三超市\"}]}");
        CustomerCleanTipsActivity a = start(CustomerCleanTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerCleanTipsActivity.class)
                        .putExtra("start_time", "2026-12-01").putExtra("end_time", "2026-12-15"));
        Sent list = takeRequest();
        assertEquals("cash/arrears/clear-list-all", list.path);
        assertEquals("2026-12-01", list.get("start_time"));
        assertEquals("2026-12-15", list.get("end_time"));
        assertEquals("1", list.get("page"));
        assertEquals("1笔", text(a, R.id.tv_qq));
        assertEquals("150.00", text(a, R.id.tv_total));
        assertEquals(View.GONE, a.findViewById(R.id.tv_sel_ywy).getVisibility());

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertShows(row(rv, 0).findViewById(R.id.tv_detail));
        click(row(rv, 0).findViewById(R.id.tv_detail));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerArrearsDetailClearActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));
    }
}
