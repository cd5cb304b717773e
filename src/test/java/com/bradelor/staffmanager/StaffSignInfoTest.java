package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.shop.activity.ImageShowActivity;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

/** A staff member's month of sign-ins, opened from the attendance summary with user_id and month. */
public class StaffSignInfoTest extends SaleTestBase {
    private static final String DETAIL = "base/attendance/attend-detail";

    @Test
    public void showsTheMemberAndEachDaysSignIns() throws Exception {
        route(DETAIL, "{\"info\":{\"user_name\":\"李四\",\"mobile\":\"138\"},\"list\":[{\"date\":\"2024-05-02\","
                + "\"child\":[{\"sign_type\":\"上班\",\"sign_time\":\"08:59\",\"status\":\"正常\",\"address\":\"东路1号\",\"img1\":\"a.jpg\"}]}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StaffSignInfoActivity.class).putExtra("user_id", 12).putExtra("month", "2024-05");
        StaffSignInfoActivity a = start(StaffSignInfoActivity.class, i);
        Sent sent = sent(DETAIL);
        assertEquals("12", sent.get("user_id"));
        assertEquals("2024-05", sent.get("month"));
        assertEquals(3, a.mAdapter.getData().size());

        RecyclerView rcv = a.mRView;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 3000);
        assertEquals("李四", ((TextView) rcv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2024-05-02", ((TextView) rcv.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("08:59", ((TextView) rcv.getChildAt(2).findViewById(R.id.tv_time)).getText().toString());
        View photo = rcv.getChildAt(2).findViewById(R.id.tv_look_photo);
        shown(photo);
        click(photo);
        assertEquals("a.jpg", started(a, ImageShowActivity.class).getStringExtra("url"));
    }

    @Test
    public void refusedDetailShowsServerMessage() {
        routeFail(DETAIL, 400, "无权查看");
        start(StaffSignInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), StaffSignInfoActivity.class).putExtra("user_id", 12));
        assertEquals("无权查看", toast());
    }
}
