package com.bradelor.commen.view.picker.pickerview.view;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date/time picker with the columns flagged in options.type. returnData hands the wheels' date
 * and the view given to show(View, boolean) to the select listener.
 */
public class TimePickerView extends BasePickerView {
    public WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(getWheelContainer(), options, options.type);
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        wheelTime.setPicker(date);
    }

    /**
     * Moves the earliest selectable date (null: no lower limit); it stays until changed again.
     */
    public void setStartDate(Calendar startDate) {
        mPickerOptions.startDate = startDate;
        wheelTime.start = startDate;
        wheelTime.setPicker(wheelTime.current);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getTime(), clickView);
        }
    }
}
