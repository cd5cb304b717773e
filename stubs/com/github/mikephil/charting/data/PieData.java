// Stand-in for MPAndroidChart's PieData (not served): the slices of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
