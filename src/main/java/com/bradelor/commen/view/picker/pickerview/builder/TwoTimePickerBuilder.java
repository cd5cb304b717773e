/*
 * A fluent builder for TwoTimePickerView that writes every setting into one PickerOptions created
 * with TYPE_PICKER_TIME. The constructor stores the context and an OnTwoTimeSelectListener, which
 * receives a start and an end value. The setters can be chained in any order and only assign
 * fields. build passes the same options instance to the view. Compared with TimeDatePickerBuilder,
 * setDate takes only a Calendar and setLabel covers all six columns.
 */
package com.bradelor.commen.view.picker.pickerview.builder;

import android.content.Context;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;
import com.bradelor.commen.view.picker.pickerview.listener.CustomListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeSelectChangeListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTwoTimeSelectListener;
import com.bradelor.commen.view.picker.pickerview.view.TwoTimePickerView;

import java.util.Calendar;

public class TwoTimePickerBuilder {
    /**
     * This object is shared by every setter and passed as-is to the view built from it.
     */
    public PickerOptions mPickerOptions;

    /**
     * The listener goes into twoTimeSelectListener, a different field from the one the other
     * builders use.
     */
    public TwoTimePickerBuilder(Context context, OnTwoTimeSelectListener timeSelectListener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

        mPickerOptions.context = context;
        mPickerOptions.twoTimeSelectListener = timeSelectListener;
    }

    public TwoTimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TwoTimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public TwoTimePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public TwoTimePickerBuilder setContentTextSize(int contentTextSize) {
        mPickerOptions.textSizeContent = contentTextSize;
        return this;
    }

    /**
     * Sets only the initial selection; this variant takes no hours list.
     */
    public TwoTimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public TwoTimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * Stores the range bounds exactly as given, nulls included, with no ordering check.
     */
    public TwoTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TwoTimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TwoTimePickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public TwoTimePickerBuilder setOutSideColor(int color) {
        mPickerOptions.outSideColor = color;
        return this;
    }

    public TwoTimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public TwoTimePickerBuilder setTextColorLabel(int textColorLabel) {
        mPickerOptions.textColorLabel = textColorLabel;
        return this;
    }

    public TwoTimePickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    public TwoTimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * The six labels follow the column order of the setType flags: year, month, day, hour, minute,
     * second.
     */
    public TwoTimePickerBuilder setLabel(String label_year, String label_month,
                                         String label_day, String label_hours,
                                         String label_minute, String label_second) {
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        mPickerOptions.label_minutes = label_minute;
        mPickerOptions.label_seconds = label_second;
        return this;
    }

    public TwoTimePickerBuilder isCenterLabel(boolean center) {
        mPickerOptions.isCenterLabel = center;
        return this;
    }

    public TwoTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     * Each call creates a new view, and every one of those views receives this same options
     * object.
     */
    public TwoTimePickerView build() {
        return new TwoTimePickerView(mPickerOptions);
    }
}
