package com.bradelor.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;
import com.bradelor.setting.activity.DataPermissionActivity;

import org.junit.Test;

public class DataPermissionTest extends SettingTestBase {

    /** Opens the customer rights page, saved as partial, with one channel whose is_rel is given. */
    private View customerPage(int channelRel) {
        replyTo("base/user/area-rel-list", "{\"tree\":[]}");
        replyTo("base/user/channel-rel-list", "[{\"id\":4,\"channel_name\":\"商超\",\"is_rel\":" + channelRel + "}]");
        replyTo("base/user/customer-class-rel-list", "[]");
        replyTo("base/user/customer-list", "{\"all_clear\":3}");
        DataPermissionActivity a = open();
        click(a.findViewById(R.id.tvCust));
        return a.fragments.get(3).getView();
    }

    private DataPermissionActivity open() {
        replyTo("base/user/depot-rel-list", "{\"list\":[{\"depot_id\":1,\"depot_name\":\"主仓\",\"auth_all\":0,\"auth_3\":0}]}");
        replyTo("base/user/depart-rel-list", "{\"tree\":[{\"id\":3,\"depart_name\":\"销售部\"}]}");
        replyTo("base/user/user-rel-list", "[{\"user_id\":11,\"user_name\":\"李四\",\"is_rel\":1},{\"user_id\":12,\"user_name\":\"王五\",\"is_rel\":0}]");
        return start(DataPermissionActivity.class,
                intent(DataPermissionActivity.class).putExtra("user_id", 9).putExtra("name", "张三"));
    }

    @Test
    public void warehouseRightsAreTickedAndSaved() throws Exception {
        DataPermissionActivity a = open();
        assertEquals("张三数据权限", text(a, R.id.toolbar_title));
        assertEquals("9", request("base/user/depot-rel-list").get("user_id"));
        View page = a.fragments.get(0).getView();
        RecyclerView rights = list(page, R.id.rcv_right);
        assertEquals("主仓", rowText(list(page, R.id.rcv_left), 0, R.id.tv_name));
        click(row(rights, 0).findViewById(R.id.iv_auth_3));
        replyTo("base/user/depot-rel", "null");
        click(page.findViewById(R.id.btnSave));
        Sent save = request("base/user/depot-rel");
        assertEquals("9", save.get("user_id"));
        assertTrue(save.get("depot_data"), save.get("depot_data").contains("\"auth_3\":1"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void untickingOneWarehouseRightSavesTheAllRightOff() throws Exception {
        replyTo("base/user/depot-rel-list", "{\"list\":[{\"depot_id\":1,\"depot_name\":\"主仓\",\"auth_all\":1,"
                + "\"auth_3\":1,\"auth_4\":1,\"auth_5\":1,\"auth_6\":1,\"auth_7\":1}]}");
        View page = open().fragments.get(0).getView();
        click(row(list(page, R.id.rcv_right), 0).findViewById(R.id.iv_auth_3));
        replyTo("base/user/depot-rel", "null");
        click(page.findViewById(R.id.btnSave));
        String sent = request("base/user/depot-rel").get("depot_data");
        assertTrue(sent, sent.contains("\"auth_all\":0"));
    }

    @Test
    public void staffRightsSendTheLinkedUsers() throws Exception {
        DataPermissionActivity a = open();
        click(a.findViewById(R.id.tvUser));
        View page = a.fragments.get(1).getView();
        RecyclerView users = list(page, R.id.rcv_right);
        assertEquals("王五", rowText(users, 1, R.id.tv_name));
        click(row(users, 1));
        click(row(users, 0));
        replyTo("base/user/rel", "null");
        click(page.findViewById(R.id.btn));
        Sent save = request("base/user/rel");
        assertEquals("9", save.get("user_id"));
        assertEquals("[12]", save.get("rel_data"));
    }

    @Test
    public void customerRightsCanBeOpenedToAll() throws Exception {
        View page = customerPage(1);
        click(page.findViewById(R.id.cb_all));
        replyTo("base/user/customer-rel", "null");
        click(page.findViewById(R.id.btn));
        Sent save = request("base/user/customer-rel");
        assertEquals("9", save.get("user_id"));
        assertEquals("1", save.get("all_clear"));
    }

    @Test
    public void aChannelPickedAfterNoneIsSavedAsPartial() throws Exception {
        View page = customerPage(0);
        click(page.findViewById(R.id.cb_all_no));
        click(row(list(page, R.id.rcv_channel), 0));
        replyTo("base/user/customer-rel", "null");
        click(page.findViewById(R.id.btn));
        assertEquals("3", request("base/user/customer-rel").get("all_clear"));
    }

    @Test
    public void goodsHeaderWorksBeforeTheFullGoodsListArrives() throws Exception {
        replyTo("base/user/brand-rel-list", "{\"tree\":[{\"id\":1,\"text\":\"康师傅\",\"is_rel\":0,"
                + "\"goods\":[{\"goods_id\":\"7\",\"goods_name\":\"红烧牛肉面\",\"is_rel\":0}]}]}");
        DataPermissionActivity a = open();
        click(a.findViewById(R.id.tvGoods));
        View page = a.fragments.get(2).getView();
        click(row(list(page, R.id.rcv_brand), 0));
        click(page.findViewById(R.id.iv_check_goods));
        replyTo("base/user/goods-rel", "null");
        click(page.findViewById(R.id.btn));
        assertEquals("[\"7\"]", request("base/user/goods-rel").get("goods_data"));
    }

    @Test
    public void goodsTickedBeforeTheFullGoodsListArrivesAreSaved() throws Exception {
        replyTo("base/user/brand-rel-list", "{\"tree\":[{\"id\":1,\"text\":\"康师傅\",\"is_rel\":1,\"goods\":["
                + "{\"goods_id\":\"7\",\"goods_name\":\"红烧牛肉面\",\"is_rel\":0},"
                + "{\"goods_id\":\"8\",\"goods_name\":\"老坛酸菜面\",\"is_rel\":1}]}]}");
        replyTo("base/user/goods-class-rel-list", "[]");
        replyTo("base/user/goods-rel-list", "[{\"goods_id\":\"7\",\"is_rel\":0},{\"goods_id\":\"8\",\"is_rel\":1},"
                + "{\"goods_id\":\"9\",\"is_rel\":1}]");
        replyTo("base/user/goods-list", "{\"all_clear\":3}");
        DataPermissionActivity a = open();
        a.findViewById(R.id.tvGoods).performClick();
        GoodsPermissionFragment f = (GoodsPermissionFragment) a.fragments.get(2);
        // Only the brand reply is in; the full goods list is still on its way while the user ticks.
        while (f.brandAdapter.getData().isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask();
        row(list(f.getView(), R.id.rcv_brand), 0).performClick();
        RecyclerView goods = list(f.getView(), R.id.rcv_goods);
        row(goods, 0).performClick();
        row(goods, 1).performClick();
        idle();
        replyTo("base/user/goods-rel", "null");
        click(f.getView().findViewById(R.id.btn));
        assertEquals("[\"9\",\"7\"]", request("base/user/goods-rel").get("goods_data"));
    }
}
