package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen day and the chosen entry of the extra column (e.g. "上午"/"下午").
 */
public interface OnTimeDateSelectListener {
    void onTimeSelect(Date date, String hour, View v);
}
