package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.PerformanceRankingActivity;
import com.bradelor.statistics.activity.PerformanceTasksActivity;
import com.bradelor.statistics.activity.PerformanceTasksDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

public class PerformanceTest extends SaleTestBase {

    @Test
    public void rankingOfThisMonthAsksByDateAndListsStaff() throws Exception {
        route("user/rank/user-top", "[{\"user_name\":\"张三\",\"staff_amount\":\"300\",\"visit_count\":\"4\"}]");
        PerformanceRankingActivity a = start(PerformanceRankingActivity.class);

        Sent s = first("user/rank/user-top");
        assertEquals("1", s.get("page"));
        assertEquals(a.startTime, s.get("start_time"));
        assertEquals(a.endTime, s.get("end_time"));
        assertTrue(a.startTime.endsWith("-01"));
        assertNull(s.get("depart_id"));
        assertEquals("张三", a.mAdapter.getItem(0).user_name);
    }

    @Test
    public void failedRankingIsTold() throws Exception {
        routeFail("user/rank/user-top", 500, "排行出错");
        start(PerformanceRankingActivity.class);
        assertEquals("排行出错", toast());
    }

    @Test
    public void tasksOfThisMonthGetDepartmentsAndOpenTheirDetail() throws Exception {
        route("customer/common/depart", "[{\"id\":5,\"pid\":0,\"depart_name\":\"销售部\",\"depart_grade\":1}]");
        route("user/task/sale", "[{\"task_id\":\"9\",\"user_id\":\"4\",\"user_name\":\"张三\",\"target_amount\":\"1000\","
                + "\"result_amount\":\"500\",\"rate\":\"50%\"}]");
        PerformanceTasksActivity a = start(PerformanceTasksActivity.class);

        PerformanceTasksFragment f = (PerformanceTasksFragment) a.mFragment.fragments.get(11);
        String month = Kits.Date.getYm(new Date());
        assertEquals(month, f.time);
        boolean asked = false;
        for (Sent s : all("user/task/sale")) asked |= month.equals(s.get("month"));
        assertTrue(asked);
        assertEquals("张三", f.adapter.getItem(0).user_name);
        assertEquals("销售部", a.mFragment.partList.get(0).depart_name);
        assertEquals("查询", ((TextView) f.getView().findViewById(R.id.tv_search)).getText().toString());
        assertTrue(f.ivSort.getDrawable() != null);

        f.adapter.getOnItemClickListener().onItemClick(f.adapter, f.rcvList, 0);
        Intent next = started(a, PerformanceTasksDetailActivity.class);
        assertEquals("9", next.getStringExtra("id"));
        assertEquals("4", next.getStringExtra("user_id"));
        assertEquals(month, next.getStringExtra("month"));
    }

    @Test
    public void taskDetailAsksForTheTaskAndShowsItsHeader() throws Exception {
        route("user/task/sale-detail", "{\"info\":{\"staff_name\":\"张三\",\"money\":\"1000\",\"rate\":\"50%\"}}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PerformanceTasksDetailActivity.class)
                .putExtra("user_name", "张三").putExtra("id", "9").putExtra("user_id", "4").putExtra("month", "2024-05");
        PerformanceTasksDetailActivity a = start(PerformanceTasksDetailActivity.class, i);

        Sent s = sent("user/task/sale-detail");
        assertEquals("9", s.get("task_id"));
        assertEquals("2024-05", s.get("month"));
        assertEquals("4", s.get("user_id"));
        assertEquals("张三的任务", a.toolbar_title.getText().toString());
        assertEquals(1, a.mAdapter.getData().size());
        assertEquals("1000", a.mData.info.money);
    }
}
