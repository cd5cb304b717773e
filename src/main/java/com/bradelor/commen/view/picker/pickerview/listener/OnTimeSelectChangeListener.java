package com.bradelor.commen.view.picker.pickerview.listener;

import java.util.Date;

/**
 * Called whenever a wheel moves, with the date now on the wheels.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
