package com.bradelor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.home.SignRuleDialog;
import com.bradelor.home.activity.SignAskActivity;
import com.bradelor.home.activity.SignInActivity;
import com.bradelor.home.activity.SignListActivity;
import com.bradelor.home.activity.SignStatisticsActivity;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * Attendance from home's drawer: the punch list and the screens its buttons open (clock in, leave
 * request, monthly statistics).
 */
public class SignScreensTest extends AppTestBase {

    @Test
    public void signListShowsTodaysPunchesAndOpensItsScreens() throws Exception {
        // a day of many punches: the list scrolls above the button bar
        StringBuilder punches = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            punches.append(i > 0 ? "," : "").append("{\"create_at\":\"08:5").append(i)
                    .append("\",\"address\":\"人民路1号\",\"status\":1,\"status_text\":\"正常\",\"img\":\"\"}");
        }
        replyOk(punches + "]");
        SignListActivity screen = start(SignListActivity.class);
        Sent sent = takeRequest();
        assertEquals("base/attendance/sign-list", sent.path);
        assertEquals(TimeUtils.getDateTime(), sent.get("start_time"));
        assertEquals(TimeUtils.getDateTime(), sent.get("end_time"));
        assertEquals("正常", screen.mAdapter.getData().get(0).status_text);

        click(screen.mBtnMiddle);
        StartReplies.nextStarted(SignInActivity.class);
        assertEquals("请假", shown(screen.mBtnRight));
        click(screen.mBtnRight);
        StartReplies.nextStarted(SignAskActivity.class);
        click(screen.mBtnLeft);
        StartReplies.nextStarted(SignStatisticsActivity.class);
    }

    @Test
    public void clockInInsideTheRangeSendsTheFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        replyOk("{\"sign_num\":2,\"scope\":0,\"photo_set\":0,\"latitude\":\"30.0\",\"longitude\":\"120.0\",\"work_day\":\"1234567\"}");
        SignInActivity screen = start(SignInActivity.class);
        assertEquals("base/attendance/sign-set", takeRequest().path);
        assertFalse(screen.mIvClockIn.isEnabled());
        // no fix yet: the location client answers with a failed result and the screen asks to relocate
        for (int i = 0; i < 50 && screen.tvAddress.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("未获取到当前位置，请重新定位", shown(screen.tvAddress));
        // the photo place, relocation and the rules show; the rules close from their button
        assertTrue(screen.ivPhoto.getWidth() > 0 && screen.ivPhoto.getDrawable() != null);
        assertEquals("重新定位", screen.mTvGoLocation.getText().toString());
        Spanned rule = (Spanned) screen.tvRule.getText();
        rule.getSpans(0, rule.length(), ClickableSpan.class)[0].onClick(screen.tvRule);
        idle();
        SignRuleDialog rules = (SignRuleDialog) screen.getSupportFragmentManager().getFragments().get(0);
        View close = rules.getView().findViewById(R.id.icClose);
        assertTrue(close.getHeight() > 0);
        click(close);
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        // the device gets a fix: relocating picks it up
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.001);
        fix.setLongitude(120.001);
        fix.setAccuracy(20);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "人民路1号");
        address.setLocality("杭州市");
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
        click(screen.mTvGoLocation);
        for (int i = 0; i < 50 && !screen.mLocationClient.isStarted(); i++) Thread.sleep(20);
        idle();
        assertEquals("人民路1号", screen.tvAddress.getText().toString());
        assertTrue(screen.mIvClockIn.isEnabled());

        reply(200, "打卡成功", "null");
        assertTrue(screen.mIvClockIn.getHeight() > 0);
        click(screen.mIvClockIn);
        Sent sent = takeRequest();
        assertEquals("base/attendance/sign", sent.path);
        assertEquals("人民路1号", sent.get("address"));
        assertEquals("30.001", sent.get("latitude"));
        assertEquals("120.001", sent.get("longitude"));
        assertEquals("0", sent.get("is_out"));
        assertEquals("打卡成功", lastToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clockInWithoutSettingsIsRefused() throws Exception {
        reply(500, "未设置考勤规则", "null");
        SignInActivity screen = start(SignInActivity.class);
        assertEquals("未设置考勤规则", lastToast());
        assertFalse(screen.ivPhoto.isEnabled());
        assertFalse(screen.mTvGoLocation.isEnabled());
    }

    @Test
    public void leaveRequestIsSentOnceForARange() throws Exception {
        replyOk("[{\"start_date\":\"2025-12-01\",\"start_time\":\"上午\",\"end_date\":\"2025-12-01\",\"end_time\":\"下午\",\"day\":\"1\",\"status_text\":\"已通过\"}]");
        SignAskActivity screen = start(SignAskActivity.class);
        assertEquals("base/attendance/leave-log", takeRequest().path);
        assertEquals("已通过", screen.mAdapter.getData().get(0).status_text);
        assertTrue(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
        assertEquals("请选择开始时间", screen.mTvSelBegin.getHint().toString());

        click(screen.mBtn);
        assertEquals("请选择开始时间", lastToast());

        Calendar day = Calendar.getInstance();
        day.set(2026, 0, 5);
        pick(screen, screen.mTvSelBegin, day, 0);
        pick(screen, screen.mTvSelEnd, day, 1);
        assertEquals("2026-01-05  下午", screen.mTvSelEnd.getText().toString());
        assertEquals("1天", screen.mTvSum.getText().toString());

        screen.mEtExplain.setText(" 看病 ");
        reply(200, "提交成功", "null");
        replyOk("[]");
        assertEquals("提交", shown(screen.mBtn));
        click(screen.mBtn);
        Sent sent = takeRequest();
        assertEquals("base/attendance/leave", sent.path);
        assertEquals("2026-01-05", sent.get("start_date"));
        assertEquals("上午", sent.get("start_time"));
        assertEquals("下午", sent.get("end_time"));
        assertEquals("1", sent.get("day"));
        assertEquals("看病", sent.get("remark"));
        assertEquals("提交成功", lastToast());
        assertEquals("base/attendance/leave-log", takeRequest().path);

        click(screen.mBtn);
        assertEquals("本次请假申请时间与上一次提交时间不能相同", lastToast());
    }

    @Test
    public void statisticsListsMonthsAndOpensTheDays() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("user_id", "7");
        replyOk("[{\"month\":\"2025-12\",\"normal\":\"20\",\"late\":\"1\",\"before\":\"0\",\"absence\":\"0\",\"leave\":\"1\",\"miss_card\":\"0\"}]");
        SignStatisticsActivity screen = start(SignStatisticsActivity.class);
        assertEquals("base/attendance/user-attend", takeRequest().path);
        assertEquals("20", text(screen, R.id.normal));

        // the month's row is what is tapped: it holds the month's counts
        View month = screen.findViewById(R.id.view7);
        assertEquals("2025-12", ((TextView) month.findViewById(R.id.monthTime)).getText().toString());
        click(month);
        Intent days = StartReplies.nextStarted(StaffSignInfoActivity.class);
        assertEquals(7, days.getIntExtra("user_id", 0));
        assertEquals("2025-12", days.getStringExtra("month"));
    }

    @Test
    public void statisticsRefusalIsShown() {
        reply(500, "无权限", "null");
        SignStatisticsActivity screen = start(SignStatisticsActivity.class);
        assertEquals("无权限", lastToast());
        assertTrue(screen.mAdapter.getData().isEmpty());
    }

    /** Opens the picker from the field, turns the wheels to day and half, and confirms. */
    private void pick(SignAskActivity screen, android.view.View field, Calendar day, int half) {
        click(field);
        screen.pvTimeDate.setDate(day, half);
        click(screen.pvTimeDate.getDialogContainerLayout().findViewById(R.id.tv_sure));
    }
}
