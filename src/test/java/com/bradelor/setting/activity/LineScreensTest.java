package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class LineScreensTest extends SettingTestBase {

    private LineSetActivity openLines() throws Exception {
        replyTo("customer/common/user", "{\"total\":1,\"rows\":[{\"id\":\"11\",\"user_name\":\"李四\"}]}");
        replyTo("base/line/index", "[{\"line_id\":7,\"line_name\":\"一号线\",\"cust_num\":5,\"user_num\":1,\"sort\":1},"
                + "{\"line_id\":8,\"line_name\":\"二号线\",\"cust_num\":3,\"user_num\":0,\"sort\":2}]");
        LineSetActivity a = start(LineSetActivity.class);
        request("base/line/index");
        return a;
    }

    @Test
    public void linesAreGivenToStaffInBulk() throws Exception {
        LineSetActivity a = openLines();
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals("二号线", rowText(rv, 1, R.id.tv_name));
        click(a.findViewById(R.id.btn_allot_staff));
        assertEquals("请选择至少一个线路", toast());

        click(row(rv, 1).findViewById(R.id.checkbox));
        click(a.findViewById(R.id.btn_allot_staff));
        View dialog = dialog(a);
        assertEquals("二号线", ((android.widget.TextView) dialog.findViewById(R.id.tvLineGroup)).getText().toString());
        RecyclerView staff = (RecyclerView) ((ViewFlipper) dialog.findViewById(R.id.viewFlipper)).getChildAt(0);
        staff.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        staff.layout(0, 0, 1000, 1000);
        click(row(staff, 0).findViewById(R.id.checkbox));
        replyTo("base/line/batch-set", "null");
        click(dialog.findViewById(R.id.tvConfirm));
        Sent set = request("base/line/batch-set");
        assertEquals("[8]", set.get("line_ids"));
        assertEquals("[\"11\"]", set.get("user_ids"));
        request("base/line/index");
    }

    @Test
    public void aLineIsEditedAndSavedWithItsDays() throws Exception {
        LineSetActivity lines = openLines();
        click(row(list(lines, R.id.recycler_view), 0).findViewById(R.id.ll));
        Intent detail = shadowOf(lines).getNextStartedActivity();
        assertEquals(7, detail.getIntExtra("id", 0));

        replyTo("base/line/info", "[{\"cust_id\":5,\"cust_name\":\"好又多\",\"address\":\"人民路1号\",\"tian\":\"7\"},"
                + "{\"cust_id\":9,\"cust_name\":\"联华\",\"address\":\"南京路2号\",\"tian\":\"7\"}]");
        LineSetDetailActivity a = start(LineSetDetailActivity.class, detail);
        assertEquals("7", request("base/line/info").get("line_id"));
        assertEquals("一号线", text(a, R.id.et_line_name));
        assertEquals("7", text(a, R.id.et_day));
        assertEquals("联华", rowText(list(a, R.id.recycler_view), 1, R.id.tv_name));

        assertShows(a.findViewById(R.id.et_day));
        ((EditText) a.findViewById(R.id.et_day)).setText("");
        click(a.findViewById(R.id.btn_right));
        assertEquals("请输入完成天数", toast());
        ((EditText) a.findViewById(R.id.et_day)).setText("5");
        replyTo("base/line/add-cust", "null");
        click(a.findViewById(R.id.btn_right));
        Sent save = request("base/line/add-cust");
        assertEquals("[5,9]", save.get("cust_ids"));
        assertEquals("5", save.get("tian"));
        assertEquals("一号线", save.get("line_name"));

        click(a.findViewById(R.id.btn_middle));
        Intent staff = shadowOf(a).getNextStartedActivity();
        assertEquals(LineSetAllotStaffActivity.class.getName(), staff.getComponent().getClassName());
        replyTo("base/line/user-list-by-line", "{\"total\":\"1\",\"rows\":[{\"user_id\":11,\"user_name\":\"李四\",\"depart_name\":\"销售部\"}]}");
        LineSetAllotStaffActivity people = start(LineSetAllotStaffActivity.class, staff);
        assertEquals("线路名称：一号线", text(people, R.id.tv_line_name));
        assertEquals("线路人数：1", text(people, R.id.tv_line_people));
        replyTo("base/line/del-user", "null");
        click(row(list(people, R.id.recycler_view), 0).findViewById(R.id.tv_delete));
        Sent removed = request("base/line/del-user");
        assertEquals("7", removed.get("line_id"));
        assertEquals("11", removed.get("user_id"));
    }
}
