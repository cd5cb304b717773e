package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.money.activity.ApplyCostActivity;
import com.bradelor.money.activity.ApplyCostAddActivity;
import com.bradelor.money.activity.ApplyCostDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** My expense applications, opened from home with no extras: today's list, open one, reload after adding. */
public class ApplyCostTest extends SaleTestBase {
    private static final String LIST = "user/funds/list";

    private View row(ApplyCostActivity a) {
        RecyclerView rcv = a.findViewById(R.id.rcvMoney);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsTodaysApplicationsOpensOneAndReloadsAfterAdding() throws Exception {
        route(LIST, "[{\"id\":8,\"money\":\"200\",\"funds_type\":\"油费\",\"status_text\":\"待审核\",\"create_at\":\"2024-05-02\"}]");
        ApplyCostActivity a = start(ApplyCostActivity.class);
        Sent first = first(LIST);
        assertEquals("1", first.get("page"));
        assertEquals(TimeUtils.getDateTime(), first.get("start_time"));
        assertEquals(TimeUtils.getDateTime(), first.get("end_time"));
        assertEquals("油费", ((TextView) row(a).findViewById(R.id.tv_type)).getText().toString());

        int listed = all(LIST).size();
        shown(a.findViewById(R.id.tvSearch));
        click(a.findViewById(R.id.tvSearch));
        assertEquals("1", all(LIST).get(listed).get("page"));

        click(row(a));
        assertEquals(8, started(a, ApplyCostDetailActivity.class).getIntExtra("id", 0));

        click(a.findViewById(R.id.btn));
        Intent add = started(a, ApplyCostAddActivity.class);
        int before = all(LIST).size();
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        assertEquals("1", all(LIST).get(before).get("page"));
    }
}
