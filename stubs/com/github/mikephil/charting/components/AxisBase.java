// Stand-in for MPAndroidChart's AxisBase (not served): an axis's range, labels and formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private int labelCount = 6;
    private int gridColor;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
