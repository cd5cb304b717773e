package com.bradelor.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.display.activity.DisplaySumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplaySumTest extends AppTestBase {

    @Test
    public void theStaffTabListsThisMonthsCounts() throws Exception {
        replyOk("[{\"id\":\"7\",\"user_name\":\"王五\",\"count\":3}]");
        // as FunctionUtils opens it: no extras
        DisplaySumActivity activity = start(DisplaySumActivity.class);

        Sent sent = takeRequest();
        assertEquals("promote/paiddisplay/staff-form", sent.path);
        assertEquals("0", sent.get("step_status"));
        assertEquals(sent.get("start_time").substring(0, 8), sent.get("end_time").substring(0, 8));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("王五", name.getText().toString());
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        assertEquals("按活动统计", shown(activity.findViewById(R.id.mTvChecked)));
        View back = activity.findViewById(R.id.back_layout);
        assertEquals("返回", shown(back));
        click(back);
        assertTrue(activity.isFinishing());
    }
}
