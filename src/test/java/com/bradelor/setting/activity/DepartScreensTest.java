package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class DepartScreensTest extends SettingTestBase {

    private DepartSetActivity openTree() throws Exception {
        replyTo("customer/common/depart", "[{\"id\":1,\"pid\":0,\"depart_name\":\"总部\",\"is_close\":0,\"is_close_text\":\"正常\"},"
                + "{\"id\":2,\"pid\":1,\"depart_name\":\"销售部\",\"is_close\":0,\"is_close_text\":\"正常\"}]");
        DepartSetActivity a = start(DepartSetActivity.class);
        request("customer/common/depart");
        return a;
    }

    @Test
    public void editADepartmentFromTheTree() throws Exception {
        DepartSetActivity tree = openTree();
        RecyclerView rv = list(tree, R.id.mRView);
        assertEquals("总部", rowText(rv, 0, R.id.tv_depart));
        assertEquals("销售部", rowText(rv, 1, R.id.tv_depart));
        // the row of fixed height shows its name and, beside it, the state that opens the editor
        assertEquals("正常", shown(row(rv, 1).findViewById(R.id.tv_edit)));
        click(row(rv, 1).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(tree).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("id", 0));

        replyTo("base/depart/info", "{\"depart_id\":2,\"pid\":1,\"depart_name\":\"销售部\",\"p_depart_name\":\"总部\",\"is_close\":0}");
        replyTo("customer/common/area", "[]");
        DepartEditActivity a = start(DepartEditActivity.class, edit);
        assertEquals("2", request("base/depart/info").get("depart_id"));
        assertEquals("销售部", text(a, R.id.mEtName));
        assertEquals("总部", text(a, R.id.mTvSelDepart));
        assertShows(a.findViewById(R.id.mEtName));
        ((EditText) a.findViewById(R.id.mEtName)).setText("销售一部");
        assertShows(a.findViewById(R.id.mRightBtn));
        click(a.findViewById(R.id.mRightBtn));
        replyTo("base/depart/update", "null");
        assertShows(a.findViewById(R.id.mSaveView));
        click(a.findViewById(R.id.mSaveView));
        Sent update = request("base/depart/update");
        assertEquals("销售一部", update.get("depart_name"));
        assertEquals("1", update.get("pid"));
        assertEquals("1", update.get("is_close"));
        assertTrue(a.isFinishing());
        request("customer/common/depart");
    }

    @Test
    public void newDepartmentNeedsANameAndAParent() throws Exception {
        DepartSetActivity tree = openTree();
        click(tree.findViewById(R.id.toolbar_right));
        replyTo("customer/common/area", "[]");
        DepartEditActivity a = start(DepartEditActivity.class, shadowOf(tree).getNextStartedActivity());
        assertEquals("创建部门", text(a, R.id.toolbar_title));
        click(a.findViewById(R.id.mSaveView));
        assertEquals("请输入部门名称", toast());
        assertShows(a.findViewById(R.id.mEtName));
        ((EditText) a.findViewById(R.id.mEtName)).setText("售后部");
        click(a.findViewById(R.id.mSaveView));
        assertEquals("请选择上级部门", toast());
        // the parent picker's rows show the department and its check box beside it
        click(a.findViewById(R.id.mTvSelDepart));
        View parent = row(list(dialog(a), R.id.rcv_data), 0);
        click(parent);
        assertShows(parent.findViewById(R.id.checkbox));
    }
}
