package com.bradelor.setting.lineplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VisitListingTest extends SettingTestBase {

    private static final String DAYS = "[{\"date\":\"2099-03-01\",\"week\":0,\"line_id\":7,\"line_name\":\"一号线\",\"cust_num\":\"5\",\"is_rest\":0},"
            + "{\"date\":\"2099-03-02\",\"week\":1,\"line_id\":8,\"line_name\":\"二号线\",\"cust_num\":\"3\",\"is_rest\":0},"
            + "{\"date\":\"2099-04-01\",\"week\":3,\"line_id\":7,\"line_name\":\"一号线\",\"cust_num\":\"5\",\"is_rest\":0}]";

    private LPVisitListingActivity openPrePlan() throws Exception {
        replyTo("base/line-plan/pre-plan", DAYS);
        LPVisitListingActivity a = start(LPVisitListingActivity.class, intent(LPVisitListingActivity.class)
                .putExtra("id", 5).putExtra("edit", 0).putExtra("name", "张三"));
        Sent pre = request("base/line-plan/pre-plan");
        assertEquals("5", pre.get("user_id"));
        assertEquals(TimeUtils.getDateTime(), pre.get("line_start"));
        return a;
    }

    @Test
    public void prePlanShowsMonthsAndSavesARestDay() throws Exception {
        LPVisitListingActivity a = openPrePlan();
        assertEquals("预排期", text(a, R.id.toolbar_title));
        assertEquals("张三", text(a, R.id.tv_name));
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("二号线", rowText(rv, 1, R.id.tv_line_name));

        click(row(rv, 1).findViewById(R.id.ll_item));
        Intent day = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(8, day.getIntExtra("line_id", 0));
        shadowOf(a).receiveResult(day, 101, new Intent().putExtra("pos", 1).putExtra("line_id", 8));
        assertEquals("休息", rowText(list(a, R.id.recycler_view), 1, R.id.tv_line_name));

        click(a.findViewById(R.id.tv_next_month));
        assertEquals(1, list(a, R.id.recycler_view).getAdapter().getItemCount());

        replyTo("base/line-plan/save-plan", "null");
        click(a.findViewById(R.id.btn));
        Sent save = request("base/line-plan/save-plan");
        assertEquals("2099-03-01", save.get("min_date"));
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
    }

    @Test
    public void theStartDayIsPickedFromACalendar() throws Exception {
        LPVisitListingActivity a = openPrePlan();
        assertEquals("开始日期", shown(a.findViewById(R.id.tv_time)));
        click(a.findViewById(R.id.tv_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.btn_enter));
        assertEquals(TimeUtils.getDateTime(), text(a, R.id.tv_time));
        assertEquals(TimeUtils.getDateTime(), request("base/line-plan/pre-plan").get("line_start"));
    }

    @Test
    public void aDayCanTakeAnotherLineOrRest() throws Exception {
        replyTo("base/line-plan/info", "{\"line_name\":\"二号线\",\"tian\":\"7\",\"list\":[{\"cust_id\":1,\"cust_name\":\"好又多\",\"address\":\"人民路1号\"}]}");
        replyTo("base/line-plan/line-select", "[{\"line_id\":9,\"line_name\":\"三号线\"}]");
        LPVisitListingEditActivity a = start(LPVisitListingEditActivity.class, intent(LPVisitListingEditActivity.class)
                .putExtra("id", 5).putExtra("position", 1).putExtra("line_id", 8)
                .putExtra("line_name", "二号线").putExtra("date", "2099-03-02  周二"));
        assertEquals("8", request("base/line-plan/info").get("line_id"));
        assertEquals("7", text(a, R.id.tv_time));
        assertEquals("好又多", rowText(list(a, R.id.recycler_view), 0, R.id.tv_line_name));
        click(a.findViewById(R.id.tv_left));
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("pos", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedPlanLoadLeavesTheMonthStepsSafe() throws Exception {
        LPVisitListingActivity a = start(LPVisitListingActivity.class, intent(LPVisitListingActivity.class)
                .putExtra("id", 5).putExtra("edit", 1).putExtra("name", "张三"));
        click(a.findViewById(R.id.tv_next_month));
        click(a.findViewById(R.id.tv_last_month));
        assertEquals("没有了", toast());
    }
}
