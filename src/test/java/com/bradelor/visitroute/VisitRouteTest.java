package com.bradelor.visitroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.shop.ShopTestBase;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.visitroute.activity.VisitRouteActivity;
import com.bradelor.visitroute.activity.VisitRouteDetailActivity;

import org.junit.Test;

public class VisitRouteTest extends ShopTestBase {
    private static final String LINES = "[{\"id\":3,\"line_name\":\"东线\",\"is_today\":1},{\"id\":4,\"line_name\":\"西线\",\"is_today\":0}]";
    private static final String CUSTS = "[{\"cust_id\":11,\"cust_name\":\"好又多\",\"boss\":\"王\",\"mobile\":\"139\",\"address\":\"一路\",\"latitude\":\"30.1\",\"longitude\":\"120.1\"},"
            + "{\"cust_id\":12,\"cust_name\":\"便利店\",\"boss\":\"李\",\"mobile\":\"138\",\"address\":\"二路\",\"latitude\":\"30.2\",\"longitude\":\"120.2\"}]";

    @Test
    public void todaysLineIsShownAndSaved() {
        answer("customer/channel/user-line", LINES);
        answer("base/line/user-line-plan", LINES);
        VisitRouteActivity a = start(VisitRouteActivity.class);
        assertEquals("东线", text(a, R.id.tv_line_name));
        assertTrue(a.findViewById(R.id.rcv_line).getHeight() > 0);
        RecyclerView rv = list(a, R.id.rcv_line);
        assertEquals("西线", rowText(rv, 1, R.id.tv_line_name));

        answer("base/line/set-plan", 200, "保存成功", "null");
        assertEquals("确认今日线路", text(a, R.id.tv_confirm_visit));
        click(a.findViewById(R.id.tv_confirm_visit));
        assertEquals("3", last("base/line/set-plan").get("line_id"));
        assertEquals("保存成功", toast());
        assertEquals(2, count("base/line/user-line-plan"));

        click(row(list(a, R.id.rcv_line), 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(VisitRouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("line_id", 0));
    }

    @Test
    public void withoutTodaysLineNothingIsSavedAndAFailedPlanIsShown() {
        answer("customer/channel/user-line", "[{\"id\":4,\"line_name\":\"西线\",\"is_today\":0}]");
        answer("base/line/user-line-plan", 500, "线路计划加载失败", "null");
        VisitRouteActivity a = start(VisitRouteActivity.class);
        assertEquals("线路计划加载失败", toast());
        assertEquals("选择线路", shown(a.findViewById(R.id.tv_line_name)));
        click(a.findViewById(R.id.tv_confirm_visit));
        assertEquals("请先选择今日线路", toast());
        assertEquals(0, count("base/line/set-plan"));
    }

    @Test
    public void lineDetailListsCustomersAndAddsOnesFromTheLocalList() {
        ShopBean shop = new ShopBean();
        shop.id = 13;
        shop.cust_name = "新开店";
        DaoManager.getInstance().getDaoSession().getShopBeanDao().insertOrReplace(shop);
        answer("base/line/info", CUSTS);
        VisitRouteDetailActivity a = start(VisitRouteDetailActivity.class,
                intent(VisitRouteDetailActivity.class).putExtra("line_id", 3).putExtra("line_name", "东线"));
        assertEquals("3", last("base/line/info").get("line_id"));
        assertEquals("东线", text(a, R.id.toolbar_title));
        RecyclerView rv = list(a, R.id.rcv_line_info);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("便利店", rowText(rv, 1, R.id.tv_shop_name));

        click(a.findViewById(R.id.toolbar_right2));
        AddShopToLineDialog dialog = (AddShopToLineDialog) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView shops = layout(dialog.rcv);
        click(row(shops, 0));
        assertEquals("确定", dialog.tvSubmit.getText().toString());
        click(dialog.tvSubmit);
        assertEquals("[13]", last("base/line/add-cust").get("cust_ids"));
        assertEquals("保存成功", toast());
        assertEquals(2, count("base/line/info"));
    }

    @Test
    public void movedCustomersAreSavedInTheirNewOrder() {
        answer("base/line/info", CUSTS);
        VisitRouteDetailActivity a = start(VisitRouteDetailActivity.class,
                intent(VisitRouteDetailActivity.class).putExtra("line_id", 3).putExtra("line_name", "东线"));
        java.util.Collections.swap(a.infoAdapter.getData(), 0, 1);
        a.listener.onItemDragEnd(list(a, R.id.rcv_line_info).findViewHolderForAdapterPosition(1), 1);
        answer("base/line/cust-sort", 200, "排序已保存", "null");
        assertTrue(((ImageView) a.findViewById(R.id.toolbar_back)).getDrawable() != null);
        assertTrue(a.findViewById(R.id.rcv_line_info).getHeight() > 0);
        click(a.findViewById(R.id.toolbar_back));
        androidx.fragment.app.DialogFragment prompt =
                (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        click(prompt.getDialog().findViewById(R.id.tv_ok));
        assertEquals("[{\"cust_id\":12,\"sort\":1},{\"cust_id\":11,\"sort\":2}]", last("base/line/cust-sort").get("cust_data"));
        assertEquals("排序已保存", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void draggingTheOrderBackLeavesWithoutAPrompt() {
        answer("base/line/info", CUSTS);
        VisitRouteDetailActivity a = start(VisitRouteDetailActivity.class,
                intent(VisitRouteDetailActivity.class).putExtra("line_id", 3).putExtra("line_name", "东线"));
        for (int drag = 0; drag < 2; drag++) {
            java.util.Collections.swap(a.infoAdapter.getData(), 0, 1);
            a.listener.onItemDragEnd(list(a, R.id.rcv_line_info).findViewHolderForAdapterPosition(1), 1);
        }
        click(a.findViewById(R.id.toolbar_back));
        assertTrue(a.isFinishing());
        assertEquals(0, count("base/line/cust-sort"));
    }
}
