package com.bradelor.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commission.activity.CommissionInfoActivity;
import com.bradelor.commission.activity.CommissionListActivity;
import com.bradelor.commission.fragment.CommissionDetailFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CommissionScreensTest extends SaleTestBase {

    @Test
    public void listShowsUsersAndTotalThenOpensUsersFormAndScheme() throws Exception {
        route("base/extract/form-list", "{\"rows\":[{\"id\":\"7\",\"user_name\":\"张三\",\"sale_money\":\"10\","
                + "\"back_money\":\"2\",\"total_money\":\"8\"}],\"sum\":{\"sale_money\":\"10\",\"back_money\":\"2\",\"total_money\":\"8\"}}");
        route("base/extract/form-info", "{\"extract_id\":\"3\",\"extract_title\":\"夏季方案\",\"sum\":{\"total_money\":\"8\"},"
                + "\"rows\":[{\"goods_name\":\"可乐\",\"sale_money\":\"10\",\"back_money\":\"2\",\"total_money\":\"8\"}]}");
        CommissionListActivity a = start(CommissionListActivity.class);

        Sent list = sent("base/extract/form-list");
        assertEquals("1", list.get("page"));
        assertEquals("-1", list.get("limit"));
        assertEquals(a.startTime, list.get("start_time"));
        assertEquals(a.endTime, list.get("end_time"));
        RecyclerView rcv = a.findViewById(R.id.rcv);
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals("合计:", a.mAdapter.getItem(1).user_name);

        // the total row opens nothing; a user row opens that user's form
        click(rcv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, a.findViewById(R.id.container).getVisibility());
        click(rcv.findViewHolderForAdapterPosition(0).itemView);
        Sent form = sent("base/extract/form-info");
        assertEquals("7", form.get("user_id"));
        assertEquals("1", form.get("type"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.container).getVisibility());
        CommissionDetailFragment f = (CommissionDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("夏季方案", f.tvName.getText().toString());
        assertEquals("8", f.tvMoney.getText().toString());

        assertEquals("提成方案", ((TextView) f.getView().findViewById(R.id.tv_info)).getText().toString());
        click(f.getView().findViewById(R.id.tv_info));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommissionInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));

        a.onBackPressed();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void formWithoutTotalShowsItsRowsAndSurvivesTurningThePhone() throws Exception {
        route("base/extract/form-list", "{\"rows\":[{\"id\":\"7\",\"user_name\":\"张三\"}]}");
        route("base/extract/form-info", "{\"extract_title\":\"夏季方案\",\"rows\":[{\"goods_name\":\"可乐\"}]}");
        ActivityController<CommissionListActivity> c = Robolectric.buildActivity(CommissionListActivity.class).setup();
        idle();
        click(((RecyclerView) c.get().findViewById(R.id.rcv)).findViewHolderForAdapterPosition(0).itemView);
        CommissionDetailFragment f = (CommissionDetailFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("夏季方案", f.tvName.getText().toString());
        assertEquals(1, f.mAdapter.getData().size());

        c.recreate();
        idle();
        assertEquals(2, all("base/extract/form-info").size());
        assertEquals("7", sent("base/extract/form-info").get("user_id"));
        assertEquals("1", sent("base/extract/form-info").get("type"));
    }

    @Test
    public void schemeShowsGoodsWithTheirPriceSteps() throws Exception {
        route("base/extract/info", "{\"title\":\"夏季方案\",\"type_text\":\"按数量\",\"is_clear_text\":\"清账后提成\","
                + "\"rows\":[{\"goods_name\":\"可乐\",\"specs\":\"500ml\",\"way_text\":\"按箱\","
                + "\"between\":[{\"name\":\"1-10\",\"sale_price\":\"1\",\"back_price\":\"0.5\"}]}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommissionInfoActivity.class).putExtra("id", "3");
        CommissionInfoActivity a = start(CommissionInfoActivity.class, i);

        assertEquals("3", sent("base/extract/info").get("info_id"));
        assertEquals("夏季方案", text(a, R.id.tv_title));
        assertEquals("按数量", text(a, R.id.tv_type));
        assertEquals("清账后提成", text(a, R.id.tv_state));
        RecyclerView rcv = a.findViewById(R.id.rcv);
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertNotNull(rcv.findViewHolderForAdapterPosition(1));
        assertEquals("按箱", text(rcv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_left));
    }

    @Test
    public void failedListReplyIsToldAndListStaysEmpty() throws Exception {
        routeFail("base/extract/form-list", 500, "无权限");
        CommissionListActivity a = start(CommissionListActivity.class);
        assertEquals("无权限", toast());
        assertEquals(0, a.mAdapter.getData().size());
    }

    private static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
