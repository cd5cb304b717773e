package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class StaffScreensTest extends SettingTestBase {

    private static final String STAFF = "[{\"id\":3,\"depart_txt\":\"销售部\",\"user\":[{\"id\":21,\"user_name\":\"李四\",\"account\":\"13800000001\","
            + "\"is_close\":0,\"account_status\":2,\"is_admin\":0},{\"id\":22,\"user_name\":\"王五\",\"account\":\"13800000002\","
            + "\"is_close\":0,\"account_status\":1,\"is_admin\":0}]}]";

    private StaffSetActivity openList() throws Exception {
        replyTo("customer/common/role", "[{\"id\":0,\"title\":\"全部\"},{\"id\":2,\"title\":\"业务员\"}]");
        replyTo("base/user/depart-user", STAFF);
        StaffSetActivity a = start(StaffSetActivity.class);
        Sent first = request("base/user/depart-user");
        assertEquals("0", first.get("status"));
        return a;
    }

    @Test
    public void roleFieldTappedBeforeRolesArriveKeepsTheList() throws Exception {
        replyTo("base/user/depart-user", STAFF);
        StaffSetActivity a = start(StaffSetActivity.class);
        click(a.findViewById(R.id.fl_role));
        assertEquals("李四", rowText(list(a, R.id.rView), 1, R.id.tv_name));
    }

    @Test
    public void staffListStopsAnEmployeeAfterConfirming() throws Exception {
        StaffSetActivity a = openList();
        RecyclerView rv = list(a, R.id.rView);
        assertEquals("销售部", rowText(rv, 0, R.id.tv_depart_name));
        assertEquals("李四", rowText(rv, 1, R.id.tv_name));
        click(row(rv, 1).findViewById(R.id.tv_del));
        View prompt = dialog(a);
        replyTo("base/user/status", "null");
        click(prompt.findViewById(R.id.tvConfirm));
        Sent status = request("base/user/status");
        assertEquals("21", status.get("user_id"));
        assertEquals("1", status.get("status"));
    }

    @Test
    public void stoppedTabAndEditAnEmployee() throws Exception {
        StaffSetActivity a = openList();
        click(a.findViewById(R.id.btn_stop));
        assertEquals("1", request("base/user/depart-user").get("status"));

        click(row(list(a, R.id.rView), 1).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("type", 0));
        assertEquals(21, edit.getIntExtra("id", 0));

        replyTo("base/user/info", "{\"user_id\":21,\"user_name\":\"李四\",\"mobile\":\"13800000001\",\"login_user\":\"13800000001\","
                + "\"depart_id\":3,\"depart_name\":\"销售部\",\"user_type\":[\"2\"],\"user_job\":\"送货员\",\"account_status\":2}");
        replyTo("customer/common/area", "[]");
        replyTo("customer/common/depart", "[]");
        StaffSetCreateActivity staff = start(StaffSetCreateActivity.class, edit);
        assertEquals("修改员工", text(staff, R.id.toolbar_title));
        assertEquals("李四", text(staff, R.id.et_name));
        assertEquals("销售部", text(staff, R.id.tv_sel_depart));

        click(staff.findViewById(R.id.tv_right));
        Intent rights = shadowOf(staff).getNextStartedActivity();
        assertEquals(DataPermissionActivity.class.getName(), rights.getComponent().getClassName());
        assertEquals(21, rights.getIntExtra("user_id", 0));

        assertShows(staff.findViewById(R.id.et_name));
        ((EditText) staff.findViewById(R.id.et_name)).setText("李小四");
        replyTo("base/user/update", "null");
        click(staff.findViewById(R.id.btn_save));
        Sent update = request("base/user/update");
        assertEquals("21", update.get("user_id"));
        assertEquals("李小四", update.get("user_name"));
        assertEquals("[\"2\"]", update.get("user_type"));
        assertTrue(staff.isFinishing());
    }

    @Test
    public void newEmployeeNeedsAFunctionAndCloseLeaves() throws Exception {
        StaffSetActivity list = openList();
        click(list.findViewById(R.id.toolbar_right));
        replyTo("customer/common/area", "[]");
        replyTo("base/user/check-add-account", "null");
        replyTo("customer/common/depart", "[]");
        StaffSetCreateActivity a = start(StaffSetCreateActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("创建员工", text(a, R.id.toolbar_title));
        // 数据权限 is for an existing employee only
        assertFalse(a.findViewById(R.id.tv_right).isShown());
        // the form's fields and tick boxes show with their words
        for (int id : new int[]{R.id.et_name, R.id.et_phone, R.id.et_pass, R.id.et_office_phone, R.id.et_money,
                R.id.check_normal, R.id.check_try, R.id.cb_edit_price, R.id.cb_btt_edit_price}) {
            assertShows(a.findViewById(id));
        }
        ((EditText) a.findViewById(R.id.et_name)).setText("赵六");
        click(a.findViewById(R.id.btn_save));
        assertEquals("请选择职能", toast());
        // the function picker offers the functions the app knows: 1 销售, 2 送货, 3 内务
        assertShows(a.findViewById(R.id.tv_sel_func));
        click(a.findViewById(R.id.tv_sel_func));
        RecyclerView functions = list(dialog(a), R.id.rcv_data);
        assertEquals(3, functions.getAdapter().getItemCount());
        assertEquals("销售", rowText(functions, 0, R.id.tv_name));
        assertEquals("内务", rowText(functions, 2, R.id.tv_name));
        click(a.findViewById(R.id.fl_close));
        assertTrue(a.isFinishing());
    }
}
