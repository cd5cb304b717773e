package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

/**
 * Receives both chosen times of a two-time picker as formatted text.
 */
public interface OnTwoTimeSelectCallback {
    void onTimeSelect(String startDate, String endDate, View v);
}
