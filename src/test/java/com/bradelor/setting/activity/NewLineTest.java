package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.setting.SettingTestBase;
import com.bradelor.shop.bean.ShopBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewLineTest extends SettingTestBase {

    private static ShopBean shop(int id, String name) {
        ShopBean shop = new ShopBean();
        shop.id = id;
        shop.cust_name = name;
        shop.address = name + "路" + id + "号";
        shop.channel_id = 1;
        return shop;
    }

    @Test
    public void aNewLineNeedsANameAndTakesCustomersFromTheLocalList() throws Exception {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().getDaoSession().getShopBeanDao().insertOrReplace(shop(5, "好又多"));
        DaoManager.getInstance().getDaoSession().getShopBeanDao().insertOrReplace(shop(9, "联华"));

        // opened from the line list's add button
        replyTo("base/line/index", "[]");
        LineSetActivity lines = start(LineSetActivity.class);
        assertShows(lines.findViewById(R.id.btn_add_line));
        click(lines.findViewById(R.id.btn_add_line));
        LineSetAddLineActivity line = start(LineSetAddLineActivity.class, shadowOf(lines).getNextStartedActivity());
        click(line.findViewById(R.id.submit));
        assertEquals("请输入线路名称", toast());

        click(line.findViewById(R.id.add));
        replyTo("customer/channel/index", "{\"area\":[],\"channel\":[]}");
        replyTo("base/user/user-rel", "[]");
        replyTo("base/customer-class/index", "[]");
        LineSetAddClientActivity clients = start(LineSetAddClientActivity.class, shadowOf(line).getNextStartedActivity());
        RecyclerView rv = list(clients, R.id.rView);
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        rv = list(clients, R.id.rView);
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(rv, 1).findViewById(R.id.ll));
        click(clients.findViewById(R.id.btn));
        assertTrue(clients.isFinishing());

        RecyclerView picked = list(line, R.id.rView);
        assertEquals(1, picked.getAdapter().getItemCount());
        assertEquals("联华", rowText(picked, 0, R.id.tv_name));
        assertShows(line.findViewById(R.id.etLineName));
        ((EditText) line.findViewById(R.id.etLineName)).setText("三号线");
        replyTo("base/line/add", "null");
        click(line.findViewById(R.id.submit));
        Sent add = request("base/line/add");
        assertEquals("三号线", add.get("line_name"));
        assertTrue(add.get("cust_data"), add.get("cust_data").contains("9"));
    }
}
