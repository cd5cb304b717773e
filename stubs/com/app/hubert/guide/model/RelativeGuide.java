// Stand-in for NewbieGuide's RelativeGuide (not served): a layout placed beside a highlight; subclasses
// fill it in onLayoutInflated, which this stand-in never calls since the guide shows nothing.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {

    public RelativeGuide(int layout, int gravity, int padding) {
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }
}
