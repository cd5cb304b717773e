package com.bradelor.commen.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for a date text field: opens on the field's yyyy-MM-dd date (today if it has none)
 * and writes the chosen date back in that format.
 */
public class CustomerDatePickerDialog {
    public Context context;
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public CustomerDatePickerDialog(Context context) {
        this.context = context;
    }

    public void show(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(textView.getText().toString().trim()));
        } catch (ParseException ignored) {
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            textView.setText(format.format(chosen.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
