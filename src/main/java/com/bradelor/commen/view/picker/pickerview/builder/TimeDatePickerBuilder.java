/*
 * A fluent builder that gathers settings for a TimeDatePickerView into one PickerOptions created
 * with TYPE_PICKER_TIME. Each setter writes a single field, or a group of fields, on that object
 * and returns this, so calls can be chained in any order. The constructor stores the context and
 * the selection listener. build passes the same options instance to the view's constructor. Unlike
 * the other builders, setDate also carries a list of hour strings and setLabel takes only four
 * labels.
 */
package com.bradelor.commen.view.picker.pickerview.builder;

import android.content.Context;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;
import com.bradelor.commen.view.picker.pickerview.listener.CustomListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeDateSelectListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeSelectChangeListener;
import com.bradelor.commen.view.picker.pickerview.view.TimeDatePickerView;

import java.util.Calendar;
import java.util.List;

public class TimeDatePickerBuilder {
    /**
     * The one options object that every setter writes into and that build hands to the view.
     * Setters called after build still write to this same instance.
     */
    public PickerOptions mPickerOptions;

    /**
     * The context and the selection listener are set up front; everything else keeps its
     * PickerOptions default until a setter changes it.
     */
    public TimeDatePickerBuilder(Context context, OnTimeDateSelectListener timeDateSelectListener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

        mPickerOptions.context = context;
        mPickerOptions.timeDateSelectListener = timeDateSelectListener;
    }

    /**
     * Column visibility flags, stored as the given array reference.
     */
    public TimeDatePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimeDatePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public TimeDatePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public TimeDatePickerBuilder setContentTextSize(int contentTextSize) {
        mPickerOptions.textSizeContent = contentTextSize;
        return this;
    }

    /**
     * The date and the hours list are stored together, as given, with no check that either is
     * non-null.
     */
    public TimeDatePickerBuilder setDate(Calendar date, List<String> hours) {
        mPickerOptions.date = date;
        mPickerOptions.hours = hours;
        return this;
    }

    public TimeDatePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * Both bounds are stored as given; nothing here checks that start comes before end.
     */
    public TimeDatePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimeDatePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimeDatePickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public TimeDatePickerBuilder setOutSideColor(int color) {
        mPickerOptions.outSideColor = color;
        return this;
    }

    public TimeDatePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public TimeDatePickerBuilder setTextColorLabel(int textColorLabel) {
        mPickerOptions.textColorLabel = textColorLabel;
        return this;
    }

    public TimeDatePickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    public TimeDatePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * Only four labels are set here; the minute and second labels keep whatever PickerOptions
     * already holds.
     */
    public TimeDatePickerBuilder setLabel(String label_year, String label_month,
                                          String label_day, String label_hours) {
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        return this;
    }

    public TimeDatePickerBuilder isCenterLabel(boolean center) {
        mPickerOptions.isCenterLabel = center;
        return this;
    }

    public TimeDatePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     * Each call creates a new view, and every one of those views receives this same options
     * object.
     */
    public TimeDatePickerView build() {
        return new TimeDatePickerView(mPickerOptions);
    }
}
