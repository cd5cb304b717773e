package com.bradelor.reconciliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.reconciliation.activity.ReconciliationDetailActivity;
import com.bradelor.reconciliation.activity.ReconciliationQueryActivity;
import com.bradelor.reconciliation.activity.StaffBillActivity;
import com.bradelor.reconciliation.activity.StaffBillDetailActivity;
import com.bradelor.reconciliation.activity.StaffBillLogActivity;
import com.bradelor.reconciliation.fragment.StaffDetailFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Reconciliation screens, each opened as its caller opens it. */
public class ReconciliationScreensTest extends SaleTestBase {

    private void clickInRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void queryShowsTheOpenAmountAndOpensItsDetail() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString(ShareKey.USER_ID, "5");
        route("sale/duizhang/log", "{\"total_money\":\"120\",\"cur_id\":8,\"rows\":[{\"id\":3,\"money\":\"40\"}]}");
        ReconciliationQueryActivity a = start(ReconciliationQueryActivity.class);
        assertEquals("5", sent("sale/duizhang/log").get("user_id"));
        Button btn = a.findViewById(R.id.mBtn);
        assertEquals("当前待交账：120   查看详情", btn.getText().toString());

        click(btn);
        Intent detail = started(a, ReconciliationDetailActivity.class);
        assertEquals(8, detail.getIntExtra("id", 0));
        assertEquals(5, detail.getIntExtra("userId", 0));
        start(ReconciliationDetailActivity.class, detail);
        assertEquals("8", sent("sale/duizhang/base-detail").get("duizhang_id"));
    }

    @Test
    public void staffBillOpensAStaffMembersBillAndLog() throws Exception {
        route("sale/duizhang/list", "{\"total\":\"1\",\"rows\":[{\"id\":3,\"user_name\":\"Li\",\"status\":1,\"duizhang_id\":\"6\"}]}");
        StaffBillActivity a = start(StaffBillActivity.class);
        assertEquals("1", first("sale/duizhang/list").get("page"));

        clickInRow(a.recyclerView, 0, R.id.tv_re_form);
        Intent detail = started(a, StaffBillDetailActivity.class);
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals(3, detail.getIntExtra("userId", 0));
        route("sale/duizhang/base-detail", "{\"res_info\":{},\"mx_receiv\":[],\"res_account\":{\"account_unpaid\":\"40\"}}");
        StaffBillDetailActivity d = start(StaffBillDetailActivity.class, detail);
        assertEquals("6", sent("sale/duizhang/base-detail").get("duizhang_id"));
        // the last tab drops the first page; paging back builds it again, with its presenter
        d.mViewPager.setCurrentItem(4, false);
        idle();
        d.mViewPager.setCurrentItem(0, false);
        idle();
        assertEquals(2, all("sale/duizhang/base-detail").size());
        StaffDetailFragment f = (StaffDetailFragment) d.fragments.get(0);
        assertTrue(f.recyclerView.getChildCount() > 0);
        // hand in, finish and void show with their words; finish and void are sent
        assertEquals("交账", f.btnLeft.getText().toString());
        assertEquals("完成对账", ((Button) f.btnMiddle).getText().toString());
        assertEquals("报废", ((Button) f.btnRight).getText().toString());
        assertTrue(f.btnMiddle.getWidth() > 0 && f.btnRight.getHeight() > 0);
        routeFail("sale/duizhang/finish", 500, "还有未入账");
        click(f.btnMiddle);
        assertEquals("6", sent("sale/duizhang/finish").get("duizhang_id"));
        click(f.btnRight);
        View prompt = f.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("确定报废该对账单吗？", ((TextView) ((ViewGroup) prompt).getChildAt(0)).getText().toString());
        click(prompt.findViewById(R.id.tv_sure));
        assertEquals("6", sent("sale/duizhang/scrap").get("duizhang_id"));

        clickInRow(a.recyclerView, 0, R.id.tv_check_history);
        Intent log = started(a, StaffBillLogActivity.class);
        route("sale/duizhang/log", "{\"rows\":[{\"id\":6,\"money\":\"40\"}]}");
        StaffBillLogActivity l = start(StaffBillLogActivity.class, log);
        assertEquals("3", sent("sale/duizhang/log").get("user_id"));
        assertEquals("业务员：Li", l.tvName.getText().toString());
        assertEquals(1, l.mAdapter.getData().size());
    }
}
