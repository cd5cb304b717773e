package com.bradelor.cangku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.cangku.activity.PersonnelAuthorityActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PersonnelAuthorityTest extends AppTestBase {

    private PersonnelAuthorityActivity open() throws Exception {
        replyOk("{\"list\":[{\"id\":\"9\",\"user_name\":\"张三\",\"role\":\"司机\",\"auth_1\":1,\"auth_2\":0}]}");
        // as CangKuDetailActivity and CarDetailActivity start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelAuthorityActivity.class)
                .putExtra("id", "5").putExtra("name", "一号车");
        PersonnelAuthorityActivity a = start(PersonnelAuthorityActivity.class, intent);
        Sent first = takeRequest();
        assertEquals("5", first.get("depot_id"));
        assertEquals("一号车 人员权限设置", a.toolbar_title.getText().toString());
        return a;
    }

    @Test
    public void tickAllAndSave() throws Exception {
        PersonnelAuthorityActivity a = open();
        RecyclerView right = a.findViewById(R.id.rcv_right);
        idle();
        CheckBox first = right.getChildAt(0).findViewById(R.id.cb_auth_1);
        assertTrue(first.isChecked());
        assertEquals("全选", shown(right.getChildAt(0).findViewById(R.id.cb_auth_all)));
        click(right.getChildAt(0).findViewById(R.id.cb_auth_all));

        replyOk("null");
        click(a.findViewById(R.id.btn));
        Sent save = takeRequest();
        assertEquals("5", save.get("depot_id"));
        JsonArray rows = JsonParser.parseString(save.get("depot_data")).getAsJsonArray();
        assertEquals(1, rows.get(0).getAsJsonObject().get("auth_2").getAsInt());
        assertEquals(1, rows.get(0).getAsJsonObject().get("auth_all").getAsInt());
        assertEquals("提交成功", lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedSaveShowsMessageAndStays() throws Exception {
        PersonnelAuthorityActivity a = open();
        reply(500, "无权修改", "null");
        click(a.findViewById(R.id.btn));
        takeRequest();
        assertEquals("无权修改", lastToast());
        assertTrue(!a.isFinishing());
    }
}
