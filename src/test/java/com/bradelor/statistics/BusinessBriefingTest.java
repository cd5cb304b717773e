package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.BusinessBriefingActivity;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.junit.Test;

public class BusinessBriefingTest extends SaleTestBase {

    @Test
    public void todayAskedFirstThenMonthAndChartLabelsEachPointWithItsDay() throws Exception {
        route("user/result/index", "[{\"id\":1,\"name\":\"销售\",\"list\":[{\"name\":\"销售单金额\",\"count\":\"100\"}]}]");
        route("user/result/sale", "[{\"day\":\"05-01\",\"amount\":10},{\"day\":\"05-02\",\"amount\":20}]");
        BusinessBriefingActivity a = start(BusinessBriefingActivity.class);

        assertEquals("1", sent("user/result/index").get("day"));
        assertFalse(a.mAdapter.getData().isEmpty());

        click(a.findViewById(R.id.rb_month));
        assertEquals("3", sent("user/result/index").get("day"));

        ValueFormatter labels = a.lineChart.getXAxis().getValueFormatter();
        assertEquals("05-01", labels.getFormattedValue(0));
        assertEquals("05-02", labels.getFormattedValue(1));
        assertEquals("", labels.getFormattedValue(30));
    }
}
