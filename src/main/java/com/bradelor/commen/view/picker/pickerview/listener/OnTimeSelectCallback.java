package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen date together with its formatted text.
 */
public interface OnTimeSelectCallback {
    void onTimeSelect(Date date, String time, View v);
}
