package com.bradelor.money;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.money.activity.SaleFeesSettingActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Fee types, opened from the sales fee list with no extras: a type is deleted only when the server agrees. */
public class SaleFeesSettingTest extends SaleTestBase {
    private static final String DELETE = "customer/finance/funds-delete";

    private View row(SaleFeesSettingActivity a, int i) {
        RecyclerView rcv = a.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(i);
    }

    private SaleFeesSettingActivity open() {
        route("customer/finance/funds-list", "[{\"id\":1,\"name\":\"陈列费\",\"sort_order\":1},{\"id\":2,\"name\":\"进场费\",\"sort_order\":2}]");
        return start(SaleFeesSettingActivity.class);
    }

    @Test
    public void deletesTheConfirmedType() throws Exception {
        SaleFeesSettingActivity a = open();
        assertEquals(2, a.mAdapter.getData().size());
        route(DELETE, "null");
        click(row(a, 0).findViewById(R.id.ll_delete));
        clickInDialog(a, R.id.tv_cancel);
        assertEquals("1", sent(DELETE).get("id"));
        assertEquals(1, a.mAdapter.getData().size());
        assertEquals("进场费", a.mAdapter.getData().get(0).name);
    }

    @Test
    public void refusedDeleteKeepsTheList() throws Exception {
        SaleFeesSettingActivity a = open();
        routeFail(DELETE, 400, "已被使用");
        click(row(a, 0).findViewById(R.id.ll_delete));
        clickInDialog(a, R.id.tv_cancel);
        assertEquals("已被使用", toast());
        assertEquals(2, a.mAdapter.getData().size());
    }
}
