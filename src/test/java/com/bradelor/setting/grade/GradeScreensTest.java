package com.bradelor.setting.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.RatingBar;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class GradeScreensTest extends SettingTestBase {

    @Test
    public void gradeListShowsLevelsAndOpensOne() throws Exception {
        replyOk("[{\"id\":4,\"class_name\":\"A级\",\"sort_order\":\"1\",\"is_closed\":0,\"is_closed_text\":\"正常\"}]");
        GradeSetActivity a = start(GradeSetActivity.class);
        assertEquals("base/customer-class/index", takeRequest().path);
        RecyclerView rv = list(a, R.id.recyclerView);
        assertEquals("A级", rowText(rv, 0, R.id.tv_name));
        assertEquals("正常", rowText(rv, 0, R.id.tv_status));
        click(row(rv, 0).findViewById(R.id.item));
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void addGradeFromTheListNeedsANameThenCreates() throws Exception {
        replyOk("[]");
        GradeSetActivity list = start(GradeSetActivity.class);
        click(list.findViewById(R.id.btn));
        GradeSetDetailActivity a = start(GradeSetDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("添加客户等级", text(a, R.id.toolbar_title));
        int before = server.getRequestCount();
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请输入等级名称", toast());
        assertEquals(before, server.getRequestCount());

        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("B级");
        assertShows(a.findViewById(R.id.et_zhouqi));
        ((EditText) a.findViewById(R.id.et_zhouqi)).setText("7");
        ((RatingBar) a.findViewById(R.id.rb_star)).setStarMark(3);
        replyOk("null");
        click(a.findViewById(R.id.tv_add_goods));
        Sent create = request("base/customer-class/create");
        assertEquals("B级", create.get("class_name"));
        assertEquals("7", create.get("visit_cycle"));
        assertEquals("3", create.get("class_level"));
        assertEquals("0", create.get("is_closed"));
        assertFalse(a.isFinishing());
        assertEquals("", text(a, R.id.et_name));
    }

    @Test
    public void editGradeShowsItAndSavesTheNewState() throws Exception {
        replyOk("{\"id\":4,\"class_name\":\"A级\",\"visit_cycle\":\"3\",\"warn_money\":\"100\",\"is_closed\":0,\"class_level\":2}");
        GradeSetDetailActivity a = start(GradeSetDetailActivity.class, intent(GradeSetDetailActivity.class).putExtra("id", 4));
        assertEquals("4", request("base/customer-class/detail").get("id"));
        assertEquals("A级", text(a, R.id.et_name));
        assertEquals("100", text(a, R.id.et_price));
        ((RadioButton) a.findViewById(R.id.tv_stop)).setChecked(true);
        replyOk("null");
        click(a.findViewById(R.id.tv_submit));
        Sent update = request("base/customer-class/update");
        assertEquals("4", update.get("id"));
        assertEquals("1", update.get("is_closed"));
        assertEquals("2", update.get("class_level"));
        assertTrue(a.isFinishing());
    }
}
