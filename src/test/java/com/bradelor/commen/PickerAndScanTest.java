package com.bradelor.commen;

import android.app.Activity;
import android.view.KeyEvent;

import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.TwoPickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.commen.view.picker.pickerview.view.TwoTimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The date pickers deliver what the wheels show, kept inside the allowed range, and the scan gun
 * helper hands a typed code to the screen that created it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerAndScanTest {
    public static Calendar day(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, 0);
        return c;
    }

    @Test
    public void datePickerDeliversFormattedDateInsideRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        TimePickerView picker = new PickerUtils().setStartDate(day(2020, 1, 1, 0, 0)).setEndDate(day(2020, 12, 31, 23, 0))
                .setSelectDate(day(2020, 5, 5, 12, 0)).showBottom(true)
                .initTimePicker(activity, (date, time, v) -> chosen.add(time));
        picker.returnData();
        // A date past the end is held at the end.
        picker.setDate(day(2021, 3, 3, 12, 0));
        picker.returnData();
        // Moving to February keeps the day inside the month: 31 becomes 29 in 2020.
        picker.wheelTime.wheels[1].setValue(2);
        picker.wheelTime.onWheel();
        picker.returnData();
        assertEquals(List.of("2020-05-05", "2020-12-31", "2020-02-29"), chosen);
    }

    @Test
    public void twoTimePickerRefusesEndBeforeStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        TwoTimePickerView picker = new TwoPickerUtils().setSelectDate(day(1970, 1, 1, 9, 0))
                .initTimePicker(activity, (start, end, v) -> chosen.add(start + "-" + end));
        picker.setDate(day(1970, 1, 1, 10, 0));
        picker.setTwoDate(day(1970, 1, 1, 9, 30));
        assertFalse(picker.returnData());
        picker.setTwoDate(day(1970, 1, 1, 18, 30));
        assertTrue(picker.returnData());
        assertEquals(List.of("10:00-18:30"), chosen);
    }

    @Test
    public void scanGunCodeGoesToTheScreenThatCreatedTheHelper() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        List<String> codes = new ArrayList<>();
        new ScanGunKeyEventHelper(codes::add);
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        for (int key : new int[]{KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER}) {
            ScanGunKeyEventHelper.analysisKeyEvent(owner, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            ScanGunKeyEventHelper.analysisKeyEvent(owner, new KeyEvent(KeyEvent.ACTION_UP, key));
            ScanGunKeyEventHelper.analysisKeyEvent(other, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals(List.of("691"), codes);
    }
}
