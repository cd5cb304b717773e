package com.bradelor.commen.view.picker.pickerview.listener;

import android.view.View;

/**
 * Called once with the inflated custom picker layout, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
