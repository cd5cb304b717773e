package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.BusinessBriefingActivity;
import com.bradelor.summary.activity.SummaryQueryActivity;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.junit.Test;

public class BusinessBriefingTest extends SaleTestBase {

    @Test
    public void todayAskedFirstThenMonthAndChartLabelsEachPointWithItsDay() throws Exception {
        route("user/result/index", "[{\"id\":1,\"name\":\"销售\",\"list\":[{\"name\":\"销售单金额\",\"count\":\"100\"},"
                + "{\"name\":\"拜访\",\"count\":\"3\"}]}]");
        route("user/result/sale", "[{\"day\":\"05-01\",\"amount\":10},{\"day\":\"05-02\",\"amount\":20}]");
        BusinessBriefingActivity a = start(BusinessBriefingActivity.class);

        assertEquals("1", sent("user/result/index").get("day"));
        assertFalse(a.mAdapter.getData().isEmpty());
        assertTrue(a.rbToday.isChecked());
        assertEquals("今日", a.rbToday.getText().toString());
        assertTrue(a.rbMonth.getWidth() > 0);

        // the title row and both cells of its pair are laid out; the sales cell opens the sales query
        View cell = a.rcvList.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(cell.getHeight() > 0 && a.rcvList.findViewHolderForAdapterPosition(2) != null);
        click(cell);
        assertEquals(1, started(a, SummaryQueryActivity.class).getIntExtra("order_type", 0));

        click(a.findViewById(R.id.rb_month));
        assertEquals("3", sent("user/result/index").get("day"));
        assertFalse(a.rbToday.isChecked());

        ValueFormatter labels = a.lineChart.getXAxis().getValueFormatter();
        assertEquals("05-01", labels.getFormattedValue(0));
        assertEquals("05-02", labels.getFormattedValue(1));
        assertEquals("", labels.getFormattedValue(30));
    }
}
