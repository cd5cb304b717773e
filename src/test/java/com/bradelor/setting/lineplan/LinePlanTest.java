package com.bradelor.setting.lineplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;
import com.bradelor.setting.activity.CustomerOnMapActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class LinePlanTest extends SettingTestBase {

    @Test
    public void staffTreeOpensAnEmployeesLines() throws Exception {
        replyTo("base/line-plan/user-list", "[{\"depart_id\":1,\"depart_name\":\"销售部\",\"user_list\":"
                + "[{\"user_id\":5,\"user_name\":\"张三\",\"line_num\":\"2条线路\"}]}]");
        LinePlanActivity a = start(LinePlanActivity.class);
        request("base/line-plan/user-list");
        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals("销售部", rowText(rv, 0, R.id.tv_depart));
        assertEquals("张三", rowText(rv, 1, R.id.tv_name));
        click(row(rv, 1).findViewById(R.id.ll_item));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(LPVisitUserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", 0));
    }

    @Test
    public void employeeLinesAddALineAndSaveTheOrder() throws Exception {
        replyTo("base/line-plan/get-attend", "{\"attend_name\":\"早班\",\"rest_day\":\"周日\",\"attend_end\":\"2099-06-30\"}");
        replyTo("base/line-plan/line-list", "{\"user_name\":\"张三\",\"mobile\":\"13800000000\",\"depart_name\":\"销售部\","
                + "\"line_list\":[{\"line_id\":7,\"line_name\":\"一号线\",\"sort\":\"1\"}]}");
        LPVisitUserActivity a = start(LPVisitUserActivity.class, intent(LPVisitUserActivity.class).putExtra("id", 5));
        assertEquals("5", request("base/line-plan/line-list").get("user_id"));
        assertEquals("张三  13800000000 (销售部)", text(a, R.id.tv_name));
        assertEquals("早班", text(a, R.id.tv_group));

        replyTo("base/line-plan/line-select", "[{\"line_id\":7,\"line_name\":\"一号线\"},{\"line_id\":8,\"line_name\":\"二号线\"}]");
        assertShows(a.findViewById(R.id.ll_add_line));
        click(a.findViewById(R.id.ll_add_line));
        View dialog = dialog(a);
        RecyclerView choices = list(dialog, R.id.recycler_view);
        assertEquals(1, choices.getAdapter().getItemCount());
        click(row(choices, 0).findViewById(R.id.check_view));
        click(dialog.findViewById(R.id.tv_confirm));
        RecyclerView lines = list(a, R.id.recycler_view);
        assertEquals("二号线", rowText(lines, 1, R.id.tv_line_name));
        assertEquals("2", rowText(lines, 1, R.id.tv_sort));

        replyTo("base/line-plan/set", "null");
        assertShows(a.findViewById(R.id.tv_save_line));
        click(a.findViewById(R.id.tv_save_line));
        Sent set = request("base/line-plan/set");
        assertEquals("[7,8]", set.get("line_ids"));
        request("base/line-plan/line-list");
    }

    @Test
    public void lineCustomersShowOnTheMap() throws Exception {
        replyTo("base/line-plan/info", "{\"line_name\":\"一号线\",\"tian\":\"7\",\"cust_count\":\"2\",\"list\":["
                + "{\"cust_id\":1,\"cust_name\":\"好又多\",\"address\":\"人民路1号\",\"latitude\":\"31.2\",\"longitude\":\"121.4\",\"boss\":\"王\",\"mobile\":\"139\"},"
                + "{\"cust_id\":2,\"cust_name\":\"联华\",\"address\":\"南京路2号\",\"latitude\":\"31.3\",\"longitude\":\"121.5\"}]}");
        LinePlanDetailActivity detail = start(LinePlanDetailActivity.class, intent(LinePlanDetailActivity.class).putExtra("id", 7));
        assertEquals("7", request("base/line-plan/info").get("line_id"));
        assertEquals("一号线", text(detail, R.id.tv_name));
        assertEquals("好又多", rowText(list(detail, R.id.recycler_view), 0, R.id.tv_line_name));
        click(detail.findViewById(R.id.iv_toolbar_right));

        CustomerOnMapActivity map = start(CustomerOnMapActivity.class, shadowOf(detail).getNextStartedActivity());
        BaiduMap baiduMap = map.mapView.getMap();
        List<?> markers = (List<?>) field(baiduMap, "overlays");
        assertEquals(2, markers.size());
        for (Object listener : (List<?>) field(baiduMap, "markerClickListeners")) {
            ((BaiduMap.OnMarkerClickListener) listener).onMarkerClick((Marker) markers.get(0));
        }
        assertEquals("好又多", map.tvShopName.getText().toString());
        assertEquals("王  139", map.tvShopInfo.getText().toString());
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
