package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.AbnormalSumInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One staff member's check-in problems, opened from the problem statistics with time and user_id. */
public class AbnormalSumInfoTest extends SaleTestBase {
    private static final String DETAIL = "base/attendance/abnormal-detail";

    @Test
    public void listsTheProblemsAndShowsWhereOneHappened() throws Exception {
        route(DETAIL, "{\"info\":{\"user_name\":\"李四\",\"mobile\":\"138\"},\"list\":[{\"on_time\":\"05-02 08:59\",\"type\":1,"
                + "\"type_text\":\"位置异常\",\"remark\":\"偏离500米\",\"is_alert\":1,\"true_add\":\"东路1号\",\"sign\":\"05-02 09:00\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AbnormalSumInfoActivity.class).putExtra("time", "202405").putExtra("user_id", "12");
        AbnormalSumInfoActivity a = start(AbnormalSumInfoActivity.class, i);
        Sent sent = sent(DETAIL);
        assertEquals("12", sent.get("user_id"));
        assertEquals("202405", sent.get("month"));
        assertEquals("李四", text(a, R.id.tv_name));

        RecyclerView rcv = a.mRView;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        View row = rcv.getChildAt(0);
        click(row.findViewById(R.id.tvInfo));
        assertDialogShowsAddress(a, "东路1号");
    }

    private void assertDialogShowsAddress(AbnormalSumInfoActivity a, String name) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tv_close) != null) {
                assertEquals(name, ((android.widget.TextView) f.getView().findViewById(R.id.tv_name)).getText().toString());
                return;
            }
        }
        throw new AssertionError("no problem dialog shown");
    }
}
