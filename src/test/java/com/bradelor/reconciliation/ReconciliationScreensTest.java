package com.bradelor.reconciliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.reconciliation.activity.ReconciliationDetailActivity;
import com.bradelor.reconciliation.activity.ReconciliationQueryActivity;
import com.bradelor.reconciliation.activity.StaffBillActivity;
import com.bradelor.reconciliation.activity.StaffBillDetailActivity;
import com.bradelor.reconciliation.activity.StaffBillLogActivity;
import com.bradelor.reconciliation.fragment.ReconciliationDetailFragment;
import com.bradelor.reconciliation.fragment.StaffDetailFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
        routePaged("sale/duizhang/list", "{\"total\":\"2\",\"rows\":[{\"id\":3,\"user_name\":\"Li\",\"status\":1,\"duizhang_id\":\"6\"},"
                + "{\"id\":4,\"user_name\":\"Wang\",\"status\":2,\"end_time\":\"2026-12-01 00:00:00\"}]}", "{\"rows\":[]}");
        StaffBillActivity a = start(StaffBillActivity.class);
        assertEquals("1", first("sale/duizhang/list").get("page"));
        // the list is the one pulled to refresh; refresh and the department filter show their words
        assertTrue(a.recyclerView.getParent() == a.swipeRefresh && a.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("刷新", text(a, R.id.tvRefresh));
        assertEquals("全部部门", ((TextView) a.findViewById(R.id.tvSaleArea)).getHint().toString());
        // a member not yet reconciled is asked for the end time first
        clickInRow(a.recyclerView, 1, R.id.tv_re_form);
        View time = a.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("取消", ((TextView) time.findViewById(R.id.tv_cancel)).getText().toString());
        TextView submit = time.findViewById(R.id.tv_submit);
        assertEquals("确定", submit.getText().toString());
        click(submit);
        assertEquals("4", sent("sale/duizhang/un-base-msg").get("user_id"));
        assertEquals(4, started(a, StaffBillDetailActivity.class).getIntExtra("userId", 0));

        clickInRow(a.recyclerView, 0, R.id.tv_re_form);
        Intent detail = started(a, StaffBillDetailActivity.class);
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals(3, detail.getIntExtra("userId", 0));
        route("sale/duizhang/base-detail", "{\"res_info\":{},\"mx_receiv\":[],\"res_account\":{\"account_unpaid\":\"40\"},"
                + "\"huizong1\":{\"tile\":\"销售汇总\",\"list\":[{\"key\":\"销售\",\"value\":\"40\",\"color\":\"#333333\"}]},\"huizong2\":{\"tile\":\"收款汇总\",\"list\":[]}}");
        StaffBillDetailActivity d = start(StaffBillDetailActivity.class, detail);
        assertEquals("6", sent("sale/duizhang/base-detail").get("duizhang_id"));
        assertEquals("返回", text(d, R.id.back));
        assertEquals("体验", text(d, R.id.experience));
        // the last tab drops the first page; paging back builds it again, with its presenter
        d.mViewPager.setCurrentItem(4, false);
        idle();
        d.mViewPager.setCurrentItem(0, false);
        idle();
        assertEquals(2, all("sale/duizhang/base-detail").size());
        StaffDetailFragment f = (StaffDetailFragment) d.fragments.get(0);
        assertTrue(f.recyclerView.getChildCount() > 0);
        // a summary row unfolds from its arrow
        View fold = f.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_container);
        assertTrue(fold.getHeight() > 0 && ((ImageView) fold.findViewById(R.id.iv_select_type)).getDrawable() != null);
        click(fold);
        assertTrue(((HuizongBean) ((MultipleItemEntity) ((MultipleRecyclerAdapter) f.recyclerView.getAdapter()).getData().get(1)).getField("item")).showAll);
        // hand in, finish and void show with their words; finish and void are sent
        assertEquals("交账", f.btnLeft.getText().toString());
        assertEquals("完成对账", ((Button) f.btnMiddle).getText().toString());
        assertEquals("报废", ((Button) f.btnRight).getText().toString());
        assertTrue(f.btnMiddle.getWidth() > 0 && f.btnRight.getHeight() > 0);
        // hand in opens the payment dialog, whose buttons say cancel and confirm
        click(f.btnLeft);
        View receipt = f.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("确定", ((TextView) receipt.findViewById(R.id.tv_confirm)).getText().toString());
        TextView cancel = receipt.findViewById(R.id.tv_cancel);
        assertEquals("取消", cancel.getText().toString());
        click(cancel);
        routeFail("sale/duizhang/finish", 500, "还有未入账");
        click(f.btnMiddle);
        assertEquals("6", sent("sale/duizhang/finish").get("duizhang_id"));
        click(f.btnRight);
        List<Fragment> shown = f.getChildFragmentManager().getFragments();
        View prompt = shown.get(shown.size() - 1).getView();
        assertEquals("确定报废该对账单吗？", ((TextView) ((ViewGroup) prompt).getChildAt(0)).getText().toString());
        click(prompt.findViewById(R.id.tv_sure));
        assertEquals("6", sent("sale/duizhang/scrap").get("duizhang_id"));

        clickInRow(a.recyclerView, 0, R.id.tv_check_history);
        Intent log = started(a, StaffBillLogActivity.class);
        routePaged("sale/duizhang/log", "{\"rows\":[{\"id\":6,\"money\":\"40\"}]}", "{\"rows\":[]}");
        StaffBillLogActivity l = start(StaffBillLogActivity.class, log);
        assertEquals("3", sent("sale/duizhang/log").get("user_id"));
        assertEquals("业务员：Li", l.tvName.getText().toString());
        assertEquals(1, l.mAdapter.getData().size());
        assertTrue(l.recyclerView.getParent() == l.swipeRefresh && l.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("返回", text(l, R.id.back));
    }

    @Test
    public void aDetailWithoutItsSecondSummaryShowsItsOtherRows() throws Exception {
        route("sale/duizhang/base-detail", "{\"res_info\":{},\"mx_receiv\":[],\"huizong1\":{\"tile\":\"销售汇总\",\"list\":[]}}");
        route("sale/duizhang/ruzhang-list", "{\"rows\":[]}");
        ReconciliationDetailActivity a = start(ReconciliationDetailActivity.class,
                intent(ReconciliationDetailActivity.class).putExtra("id", 8).putExtra("userId", 5));
        RecyclerView list = ((ReconciliationDetailFragment) a.fragments.get(0)).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
    }
}
