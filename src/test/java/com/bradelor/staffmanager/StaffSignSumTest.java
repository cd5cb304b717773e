package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;
import com.bradelor.staffmanager.activity.StaffSignShareActivity;
import com.bradelor.staffmanager.activity.StaffSignSumActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Calendar;

/** Month attendance summary, opened from the menu with no extras: this month, search by name, open one member. */
public class StaffSignSumTest extends SaleTestBase {
    private static final String DATA = "base/attendance/attend-data";

    @Test
    public void showsThisMonthSearchesAndOpensAMember() throws Exception {
        route(DATA, "{\"rows\":[{\"id\":12,\"user_name\":\"李四\",\"month\":\"2024-05\"}]}");
        StaffSignSumActivity a = start(StaffSignSumActivity.class);
        Calendar now = Calendar.getInstance();
        String month = String.format("%d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(month, first(DATA).get("date"));
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", text(a, R.id.tv_month));

        ((EditText) a.findViewById(R.id.et_name_phone)).setText("李四");
        shown(a.findViewById(R.id.tv_search));
        click(a.findViewById(R.id.tv_search));
        assertEquals("李四", sent(DATA).get("info"));
        assertEquals(month, sent(DATA).get("date"));

        RecyclerView names = a.findViewById(R.id.rcv_header);
        names.measure(0, 0);
        names.layout(0, 0, 1000, 2000);
        click(names.getChildAt(0));
        Intent info = started(a, StaffSignInfoActivity.class);
        assertEquals(12, info.getIntExtra("user_id", 0));
        assertEquals("2024-05", info.getStringExtra("month"));
    }

    @Test
    public void shareShowsTheSummaryInThePreview() {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
                return new okhttp3.mockwebserver.MockResponse().setBody(r.getPath().equals("/" + DATA)
                        ? "{\"code\":200,\"message\":\"好又多商贸\",\"data\":{\"rows\":[{\"id\":12,\"user_name\":\"李四\"}]}}"
                        : "{\"code\":200,\"message\":\"ok\",\"data\":null}");
            }
        });
        StaffSignSumActivity a = start(StaffSignSumActivity.class);
        String month = text(a, R.id.tv_year) + text(a, R.id.tv_month);
        click(a.findViewById(R.id.toolbar_right));
        started(a, StaffSignShareActivity.class);
        StaffSignShareActivity share = start(StaffSignShareActivity.class);
        assertEquals("好又多商贸\n" + month + "考勤", share.tvName.getText().toString());
        assertEquals(1, share.mAdapter.getData().size());
        EventBus.getDefault().removeAllStickyEvents();
    }
}
