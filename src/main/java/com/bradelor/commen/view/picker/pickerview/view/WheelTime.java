package com.bradelor.commen.view.picker.pickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One set of date/time wheels (year, month, day, hour, minute, second; only the flagged ones are
 * shown). The value always stays inside the options' start and end dates; hidden columns keep the
 * value of the date last set.
 */
public class WheelTime {
    public static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    public final NumberPicker[] wheels = new NumberPicker[6];
    public Calendar current = Calendar.getInstance();
    public Calendar start, end;
    public PickerOptions options;

    public WheelTime(LinearLayout parent, PickerOptions options, boolean[] type) {
        this.options = options;
        start = options.startDate;
        end = options.endDate;
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        Context context = parent.getContext();
        for (int i = 0; i < 6 && i < type.length; i++) {
            if (!type[i]) continue;
            NumberPicker np = new NumberPicker(context);
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            np.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel());
            parent.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = np;
            if (!TextUtils.isEmpty(labels[i])) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                parent.addView(label);
            }
        }
    }

    public void setPicker(Calendar date) {
        current = clamp((Calendar) (date == null ? Calendar.getInstance() : date).clone());
        refresh();
    }

    public Date getTime() {
        return current.getTime();
    }

    public void onWheel() {
        Calendar c = (Calendar) current.clone();
        // Day 1 first, so a shorter month cannot roll the date over while year and month change.
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i : new int[]{0, 1, 3, 4, 5}) {
            if (wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current = clamp(c);
        refresh();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    public Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) return (Calendar) start.clone();
        if (end != null && c.after(end)) return (Calendar) end.clone();
        return c;
    }

    public void refresh() {
        int[][] ranges = {{start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker np = wheels[i];
            if (np == null) continue;
            int min = ranges[i][0], max = ranges[i][1];
            String[] shown = new String[max - min + 1];
            for (int k = 0; k < shown.length; k++) {
                shown[k] = i == 0 ? String.valueOf(min + k) : String.format(Locale.US, "%02d", min + k);
            }
            // Displayed values must be cleared before the range changes size.
            np.setDisplayedValues(null);
            np.setMinValue(min);
            np.setMaxValue(max);
            np.setDisplayedValues(shown);
            np.setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
