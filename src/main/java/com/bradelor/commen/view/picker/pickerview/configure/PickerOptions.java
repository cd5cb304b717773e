package com.bradelor.commen.view.picker.pickerview.configure;

import android.content.Context;

import com.bradelor.commen.view.picker.pickerview.listener.CustomListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeDateSelectListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeSelectChangeListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeSelectListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTwoTimeSelectListener;

import java.util.Calendar;
import java.util.List;

/**
 * Settings a builder collects for a picker view. type flags the columns year, month, day, hour,
 * minute, second (a date-and-half-day picker uses four: year, month, day, hours list).
 */
public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;
    public int bgColorWheel;
    public int textSizeContent = 18;
    public Calendar date;
    public List<String> hours;
    public int layoutRes;
    public CustomListener customListener;
    public Calendar startDate;
    public Calendar endDate;
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor;
    public int outSideColor = -1;
    public int textColorCenter;
    public int textColorLabel;
    public int textColorOut;
    public boolean cancelable = true;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean isCenterLabel = true;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeDateSelectListener timeDateSelectListener;
    public OnTwoTimeSelectListener twoTimeSelectListener;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
