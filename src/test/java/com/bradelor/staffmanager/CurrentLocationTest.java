package com.bradelor.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.staffmanager.activity.CurrentLocationActivity;

import org.junit.Test;

/** Staff locations, opened from the menu with no extras: pick a staff member, see their latest position. */
public class CurrentLocationTest extends SaleTestBase {
    private static final String POSITION = "user/path/get-position";

    private CurrentLocationActivity pickFirstStaff() {
        route("customer/common/user", "{\"rows\":[{\"id\":\"12\",\"user_name\":\"李四\",\"account\":\"138\"}]}");
        CurrentLocationActivity a = start(CurrentLocationActivity.class);
        assertEquals("搜索", shown(a.findViewById(R.id.btn_search)));
        click(a.findViewById(R.id.btn_search));
        a.spinerPopWindow.mListView.performItemClick(null, 0, 0);
        idle();
        return a;
    }

    @Test
    public void showsTheChosenMembersLatestPosition() throws Exception {
        route(POSITION, "{\"address\":\"东路1号\",\"latitude\":\"30.1\",\"longitude\":\"120.2\",\"create_at\":\"1714608000\"}");
        CurrentLocationActivity a = pickFirstStaff();
        assertEquals("李四  138", a.mEtSearch.getText().toString());
        assertEquals("12", sent(POSITION).get("user_id"));
        assertEquals("最近位置：东路1号", a.mTvNowPos.getText().toString());
    }

    @Test
    public void noPositionSaysSo() throws Exception {
        route(POSITION, "null");
        CurrentLocationActivity a = pickFirstStaff();
        assertEquals("未获取相关位置信息", toast());
        assertEquals("", a.mTvNowPos.getText().toString());
    }
}
