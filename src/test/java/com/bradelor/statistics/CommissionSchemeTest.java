package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.setting.activity.CommissionLimitGoodActivity;
import com.bradelor.statistics.activity.CommissionInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommissionSchemeTest extends SaleTestBase {

    @Test
    public void schemeAskedByIdAndEmptyLimitsShownAsNone() throws Exception {
        route("base/commission/detail", "{\"title\":\"夏季方案\",\"type_text\":\"按销售额\",\"brand_count\":2,\"class_count\":0,\"user_count\":5}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommissionInfoActivity.class).putExtra("id", 3);
        CommissionInfoActivity a = start(CommissionInfoActivity.class, i);

        assertEquals("3", sent("base/commission/detail").get("comm_id"));
        assertEquals("夏季方案", a.tvPlanName.getText().toString());
        assertEquals("2", a.tvBrandNum.getText().toString());
        assertEquals("无", a.tvCategoryNum.getText().toString());
        assertEquals("编辑", text(a, R.id.tv_brand_edit));
        click(a.findViewById(R.id.tv_brand_edit));
        assertEquals(1, started(a, CommissionLimitGoodActivity.class).getIntExtra("position", -1));
    }
}
