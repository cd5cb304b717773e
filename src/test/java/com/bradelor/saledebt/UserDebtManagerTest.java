package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.saledebt.activity.UserArrearsActivity;
import com.bradelor.saledebt.activity.UserDebtManagerActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Staff debts by department, opened from the function menu with no extras. */
public class UserDebtManagerTest extends DepositTestBase {

    @Test
    public void aStaffRowOpensTheirDebtsAndADepartmentFolds() throws Exception {
        replyOk("{\"sum\":{\"arrears_count\":\"3\",\"arrears_money\":\"420.00\"},\"rows\":[{\"depart_name\":\"销售部\","
                + "\"arrears_count\":\"3\",\"arrears_money\":\"420.00\",\"list\":[{\"user_name\":\"王五\",\"user_id\":\"8\","
                + "\"arrears_count\":\"3\",\"arrears_money\":\"420.00\"}]}]}");
        UserDebtManagerActivity a = start(UserDebtManagerActivity.class);
        assertEquals("cash/arrears/user-arrears", takeRequest().path);
        assertEquals("420.00", a.tvMoney.getText().toString());
        assertEquals("3笔", a.tvNum.getText().toString());
        assertEquals(2, a.mAdapter.getData().size());

        click(row(a.rcvList, 1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserArrearsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("user_id"));
        assertEquals("王五", next.getStringExtra("user_name"));
        click(row(a.rcvList, 0));
        assertEquals(1, a.mAdapter.getData().size());
    }

    @Test
    public void aFailedReplyIsShown() throws Exception {
        reply(500, "无权限", "null");
        UserDebtManagerActivity a = start(UserDebtManagerActivity.class);
        takeRequest();
        assertEquals("无权限", toast());
        assertEquals(0, a.mAdapter.getData().size());
    }

    @Test
    public void aLostConnectionClosesTheLoadingDialog() throws Exception {
        start(UserDebtManagerActivity.class);
        takeRequest();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
