/*
 * Callback for a time pick on a ModelcashphaseBean item, with its view and position.
 */
package com.bradelor.display;

import android.widget.TextView;

import com.bradelor.display.bean.ModelcashphaseBean;

public interface SelectTimeCallback {
    void callBack(TextView view, int p, ModelcashphaseBean node);

}
