package com.bradelor.commen.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The app's pie chart view (profit by brand).
 */
public class ChartPie extends PieChart {
    public ChartPie(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
