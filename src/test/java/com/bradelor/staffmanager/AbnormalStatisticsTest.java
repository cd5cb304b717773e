package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.AbnormalStatisticsActivity;
import com.bradelor.staffmanager.activity.AbnormalSumInfoActivity;
import com.bradelor.staffmanager.fragment.AbnormalStatisticsFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Check-in problems per staff member, opened from the menu with no extras: one tab a month, opens on this month. */
public class AbnormalStatisticsTest extends SaleTestBase {
    private static final String LIST = "base/attendance/abnormal-list";

    @Test
    public void opensOnThisMonthSearchesAndOpensAMember() throws Exception {
        route(LIST, "{\"total\":\"1\",\"rows\":[{\"user_id\":\"12\",\"user_name\":\"李四\"}]}");
        AbnormalStatisticsActivity a = start(AbnormalStatisticsActivity.class);
        String month = TimeUtils.getMonthBefore(0, "yyyyMM");
        assertEquals(11, a.vp.getCurrentItem());
        List<String> dates = new ArrayList<>();
        for (Sent s : all(LIST)) dates.add(s.get("date"));
        assertTrue(dates.toString(), dates.contains(month));

        AbnormalStatisticsFragment now = (AbnormalStatisticsFragment) a.fragments.get(11);
        ((EditText) now.getView().findViewById(R.id.et_search)).setText("李四");
        shown(now.getView().findViewById(R.id.tv_search));
        click(now.getView().findViewById(R.id.tv_search));
        assertEquals("李四", sent(LIST).get("info"));
        assertEquals(month, sent(LIST).get("date"));

        RecyclerView rcv = now.rcvList;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        click(rcv.getChildAt(0));
        Intent info = started(a, AbnormalSumInfoActivity.class);
        assertEquals("12", info.getStringExtra("user_id"));
        assertEquals(month, info.getStringExtra("time"));
    }
}
