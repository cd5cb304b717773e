package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen date and the view the picker was shown for (null when shown without one).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
