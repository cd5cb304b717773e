package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives both chosen times of a two-time picker.
 */
public interface OnTwoTimeSelectListener {
    void onTimeSelect(Date startDate, Date endDate, View v);
}
