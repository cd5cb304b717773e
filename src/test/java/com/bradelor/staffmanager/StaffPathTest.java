package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.StaffPathActivity;
import com.bradelor.staffmanager.fragment.StaffVisitPathFragment;
import com.bradelor.staffmanager.fragment.StaffVisitPathMinFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Staff track, opened from the menu with no extras: a staff member must be picked, then each page asks for that day. */
public class StaffPathTest extends SaleTestBase {
    private static final String USERS = "customer/common/user";
    private static final String LINE = "user/path/line";

    @Test
    public void searchNeedsAStaffMemberThenLoadsTheirDay() throws Exception {
        route(USERS, "{\"rows\":[{\"id\":\"12\",\"user_name\":\"李四\"}]}");
        route(LINE, "[{\"type\":2,\"num\":1,\"cust_name\":\"好又多\",\"latitude\":\"30.1\",\"longitude\":\"120.2\"}]");
        route("user/path/log-index-new", "[[{\"latitude\":\"30.1\",\"longitude\":\"120.2\",\"distance\":0.03},{\"latitude\":\"30.2\",\"longitude\":\"120.3\",\"distance\":0.03}]]");
        StaffPathActivity a = start(StaffPathActivity.class);
        click(a.findViewById(R.id.btn_search));
        assertEquals("请选择用户", toast());
        assertNull(sent(LINE));

        click(a.findViewById(R.id.tv_name));
        assertEquals(1, all(USERS).size());
        RecyclerView users = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.rcv_data) != null) users = f.getView().findViewById(R.id.rcv_data);
        }
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        click(users.getChildAt(0));
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        click(a.findViewById(R.id.btn_search));
        Sent line = sent(LINE);
        assertEquals("12", line.get("user_id"));
        assertEquals(TimeUtils.getDateTime(), line.get("create_at"));
        assertEquals("0", line.get("type"));
        StaffVisitPathMinFragment path = (StaffVisitPathMinFragment) a.fragments.get(0);
        assertEquals(2, path.allPos.size());

        RadioButton log = a.findViewById(R.id.rb_log);
        assertEquals("拜访记录", log.getText().toString());
        shown(log);
        click(log);
        assertEquals(1, a.vp.getCurrentItem());
        click(a.findViewById(R.id.rb_shop));
        assertEquals(2, a.vp.getCurrentItem());
        assertEquals("线路漏店", text(a, R.id.toolbar_title));
    }

    @Test
    public void theFullTrackPageReplaysTheDaysTrack() {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putInt("eye_flag", 1);
        try {
            StaffPathActivity a = start(StaffPathActivity.class);
            StaffVisitPathFragment path = (StaffVisitPathFragment) a.fragments.get(0);
            path.allPos = new ArrayList<>(Arrays.asList(new LatLng(30.1, 120.2), new LatLng(30.2, 120.3)));
            click(path.getView().findViewById(R.id.tv_auto));
            assertNotNull(path.traceOverlay);
        } finally {
            pref.putInt("eye_flag", 0); // the stored settings outlive a test
        }
    }
}
