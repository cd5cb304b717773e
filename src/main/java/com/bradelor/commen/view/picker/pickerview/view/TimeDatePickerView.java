package com.bradelor.commen.view.picker.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Year, month and day wheels plus a fourth wheel listing options.hours (e.g. 上午/下午).
 * returnData hands the day and the chosen entry to the select listener.
 */
public class TimeDatePickerView extends BasePickerView {
    public WheelTime wheelTime;
    public NumberPicker hourWheel;

    public TimeDatePickerView(PickerOptions options) {
        super(options);
        LinearLayout container = getWheelContainer();
        boolean[] type = options.type;
        wheelTime = new WheelTime(container, options, new boolean[]{type[0], type[1], type[2]});
        hourWheel = new NumberPicker(options.context);
        hourWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (options.hours != null && !options.hours.isEmpty()) {
            hourWheel.setMaxValue(options.hours.size() - 1);
            hourWheel.setDisplayedValues(options.hours.toArray(new String[0]));
        }
        if (type.length > 3 && type[3]) {
            container.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheelTime.setPicker(options.date);
    }

    public void setDate(Calendar date, int hourIndex) {
        wheelTime.setPicker(date);
        hourWheel.setValue(hourIndex);
    }

    public void returnData() {
        if (mPickerOptions.timeDateSelectListener != null) {
            String hour = mPickerOptions.hours == null || mPickerOptions.hours.isEmpty()
                    ? "" : mPickerOptions.hours.get(hourWheel.getValue());
            mPickerOptions.timeDateSelectListener.onTimeSelect(wheelTime.getTime(), hour, clickView);
        }
    }
}
