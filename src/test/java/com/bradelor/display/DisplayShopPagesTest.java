package com.bradelor.display;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.display.activity.AttendDisplayActivity;
import com.bradelor.display.activity.DisplayActivity;
import com.bradelor.display.fragment.AttendedDisplayFragment;
import com.bradelor.display.fragment.AvailableDisplayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DisplayShopPagesTest extends AppTestBase {

    private static String row(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aShopsRunningAndJoinableDisplaysAreListedAndOneIsJoined() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"no\":\"D1\",\"display_name\":\"端架陈列\",\"now_phase_num\":2,"
                + "\"cash_phase_num\":6,\"step_status_text\":\"进行中\",\"d_cust_id\":9}]}");
        replyOk("{\"total\":1,\"rows\":[{\"id\":3,\"name\":\"冰柜陈列\",\"cash_phase_num\":\"5\",\"end_time\":\"2024-06-30\"}]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        // as ShopInfoActivity's 陈列管理 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("auth", 1).putExtra("shop_id", 5).putExtra("shop_name", "东街店");
        DisplayActivity activity = start(DisplayActivity.class, intent);

        Sent attended = takeRequest();
        assertEquals("promote/paiddisplay/participated-list", attended.path);
        assertEquals("5", attended.get("cust_id"));
        assertEquals("1", attended.get("normal"));
        assertEquals("1", attended.get("page"));
        Sent available = takeRequest();
        assertEquals("promote/paiddisplay/attend-list", available.path);
        assertEquals("5", available.get("cust_id"));
        assertEquals("1", available.get("page"));

        RecyclerView attendedList = ((AttendedDisplayFragment) activity.fragments.get(0)).mRView;
        assertEquals("端架陈列", row(attendedList, R.id.title));
        assertEquals("2期/6期", row(attendedList, R.id.tv_phase));
        RecyclerView availableList = ((AvailableDisplayFragment) activity.fragments.get(1)).mRView;
        assertEquals("冰柜陈列", row(availableList, R.id.title));

        click(availableList.getChildAt(0));
        Intent join = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AttendDisplayActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(3, join.getIntExtra("display_id", 0));
        assertEquals(5, join.getIntExtra("shop_id", 0));
        assertEquals(1, join.getIntExtra("auth", 0));
        assertEquals("东街店", join.getStringExtra("shop_name"));
    }
}
