package com.bradelor.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.profit.ui.ProfitSearchActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.setting.bean.DepartBean;

import org.junit.Test;

public class ProfitScreensTest extends SaleTestBase {

    @Test
    public void classProfitShownAndDepartmentsHandedToBothPages() throws Exception {
        route("customer/common/depart", "[{\"id\":5,\"pid\":0,\"depart_name\":\"销售部\",\"depart_grade\":1},"
                + "{\"id\":6,\"pid\":5,\"depart_name\":\"一组\",\"depart_grade\":2}]");
        route("sale/statistics/bill-class", "{\"list\":[{\"class_name\":\"饮料\",\"profit_money\":\"30\",\"bfb\":\"100\"}],"
                + "\"zong\":{\"sale\":\"100\",\"return\":\"5\",\"profit\":\"30\",\"rate\":\"30\",\"bfb\":\"100\"}}");
        ProfitSearchActivity a = start(ProfitSearchActivity.class);

        assertNotNull(sent("customer/common/depart"));
        assertNotNull(sent("sale/statistics/bill-class"));
        assertEquals("100", a.classFragment.tvSale.getText().toString());
        assertEquals("5", a.classFragment.tvReturn.getText().toString());
        assertEquals("100%", a.classFragment.tvPrecent.getText().toString());
        assertTrue(a.classFragment.pieChart.getHeight() > 0);
        assertEquals("查询", ((TextView) a.classFragment.getView().findViewById(R.id.tv_search)).getText().toString());

        // "全部部门" first, then the top department with its sub-department
        assertEquals(2, a.classFragment.mDepartList.size());
        assertEquals("全部部门", ((DepartBean) a.classFragment.mDepartList.get(0)).depart_name);
        DepartBean sales = (DepartBean) a.classFragment.mDepartList.get(1);
        assertEquals("一组", sales.child.get(0).depart_name);
        assertSame(a.classFragment.mDepartList, a.brandFragment.mDepartList);
    }

    @Test
    public void failedDepartmentReplyIsTold() throws Exception {
        routeFail("customer/common/depart", 500, "部门错误");
        ProfitSearchActivity a = start(ProfitSearchActivity.class);
        assertEquals("部门错误", toast());
        assertEquals(null, a.classFragment.mDepartList);
    }
}
