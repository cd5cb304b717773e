package com.bradelor.commen.view.picker.pickerview.view;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Two sets of wheels side by side: a start and an end time. returnData refuses (returns false)
 * while the end is before the start.
 */
public class TwoTimePickerView extends BasePickerView {
    public WheelTime wheelTime, wheelTime2;

    public TwoTimePickerView(PickerOptions options) {
        super(options);
        LinearLayout container = getWheelContainer();
        wheelTime = new WheelTime(container, options, options.type);
        TextView to = new TextView(options.context);
        to.setText("至");
        container.addView(to);
        wheelTime2 = new WheelTime(container, options, options.type);
        wheelTime.setPicker(options.date);
        wheelTime2.setPicker(options.date);
    }

    public void setDate(Calendar date) {
        wheelTime.setPicker(date);
    }

    public void setTwoDate(Calendar date) {
        wheelTime2.setPicker(date);
    }

    public boolean returnData() {
        Date startDate = wheelTime.getTime();
        Date endDate = wheelTime2.getTime();
        if (endDate.before(startDate)) {
            Toast.makeText(mPickerOptions.context, "开始时间应早于结束时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mPickerOptions.twoTimeSelectListener != null) {
            mPickerOptions.twoTimeSelectListener.onTimeSelect(startDate, endDate, clickView);
        }
        return true;
    }
}
